package com.quatefen.solarapp.android.features.bottom_navigation.history;

import androidx.lifecycle.ViewModel;

/**
 * Holds the modules that register HistoryViewModel with the view model map; never instantiated.
 */
public final class HistoryViewModel_HiltModules {
  private HistoryViewModel_HiltModules() {
  }

  /**
   * Binds HistoryViewModel as a ViewModel.
   */
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(HistoryViewModel vm);
  }

  /**
   * Provides the key under which HistoryViewModel is registered.
   */
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key is the fully qualified class name and must change if the class is moved or renamed.
     */
    public static String provide() {
      return "com.quatefen.solarapp.android.features.bottom_navigation.history.HistoryViewModel";
    }
  }
}
