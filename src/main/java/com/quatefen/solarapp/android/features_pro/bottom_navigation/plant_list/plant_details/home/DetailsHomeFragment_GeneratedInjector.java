package com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.plant_details.home;

/**
 * Injection entry point for DetailsHomeFragment; implemented by the component.
 */
public interface DetailsHomeFragment_GeneratedInjector {
  void injectDetailsHomeFragment(DetailsHomeFragment detailsHomeFragment);
}
