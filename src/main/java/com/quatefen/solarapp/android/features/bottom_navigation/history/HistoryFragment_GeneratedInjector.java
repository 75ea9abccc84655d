package com.quatefen.solarapp.android.features.bottom_navigation.history;

/**
 * Component entry point that injects a HistoryFragment's fields.
 */
public interface HistoryFragment_GeneratedInjector {
  void injectHistoryFragment(HistoryFragment historyFragment);
}
