package com.quatefen.solarapp.android.features.bottom_navigation.home;

/**
 * Hilt calls this to inject a HomeFragment.
 */
public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
