package com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list;

/**
 * Entry point through which the fragment receives its injected members; it is only declared here,
 * and the component that implements it supplies the body.
 */
public interface PlantListFragment_GeneratedInjector {
  void injectPlantListFragment(PlantListFragment plantListFragment);
}
