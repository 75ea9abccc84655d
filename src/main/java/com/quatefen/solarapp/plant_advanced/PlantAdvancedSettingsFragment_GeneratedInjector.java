/*
 * Declares a Hilt entry point installed in the fragment component, through which that component
 * injects the dependencies of a PlantAdvancedSettingsFragment instance.
 */
package com.quatefen.solarapp.plant_advanced;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PlantAdvancedSettingsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PlantAdvancedSettingsFragment_GeneratedInjector {
  void injectPlantAdvancedSettingsFragment(PlantAdvancedSettingsFragment plantAdvancedSettingsFragment);
}
