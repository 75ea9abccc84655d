package com.quatefen.solarapp.plant_create_or_edit.location;

/**
 * Hilt entry point the fragment's component implements to inject the fragment.
 */
public interface PlantLocationFragment_GeneratedInjector {
  void injectPlantLocationFragment(PlantLocationFragment plantLocationFragment);
}
