package com.quatefen.solarapp.android.features.bottom_navigation.plant_settings;

/**
 * Member-injection entry point for the fragment; the fragment's injected fields are filled through
 * this call.
 */
public interface PlantSettingsFragment_GeneratedInjector {
  void injectPlantSettingsFragment(PlantSettingsFragment plantSettingsFragment);
}
