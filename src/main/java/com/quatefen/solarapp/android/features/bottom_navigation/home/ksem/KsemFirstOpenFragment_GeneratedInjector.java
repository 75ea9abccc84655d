package com.quatefen.solarapp.android.features.bottom_navigation.home.ksem;

/**
 * Hilt calls this to inject a KsemFirstOpenFragment.
 */
public interface KsemFirstOpenFragment_GeneratedInjector {
  void injectKsemFirstOpenFragment(KsemFirstOpenFragment ksemFirstOpenFragment);
}
