/*
 * Declares a Hilt entry point in the fragment component whose one method injects dependencies into
 * a PlantSettingsFragment; OriginatingElement ties the entry point to that fragment class.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.plant_settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PlantSettingsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PlantSettingsFragment_GeneratedInjector {
  void injectPlantSettingsFragment(PlantSettingsFragment plantSettingsFragment);
}
