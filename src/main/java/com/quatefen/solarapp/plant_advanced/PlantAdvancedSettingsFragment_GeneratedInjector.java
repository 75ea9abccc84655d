package com.quatefen.solarapp.plant_advanced;

/**
 * Injection entry point for PlantAdvancedSettingsFragment; the Hilt component implements this
 * method to fill the fragment's injected members.
 */
public interface PlantAdvancedSettingsFragment_GeneratedInjector {
  void injectPlantAdvancedSettingsFragment(PlantAdvancedSettingsFragment plantAdvancedSettingsFragment);
}
