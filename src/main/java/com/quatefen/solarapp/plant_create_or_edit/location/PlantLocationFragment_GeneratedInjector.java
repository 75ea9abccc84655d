/*
 * Entry point installed in the fragment component; calling injectPlantLocationFragment fills the
 * injectable fields of the given PlantLocationFragment.
 */
package com.quatefen.solarapp.plant_create_or_edit.location;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PlantLocationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PlantLocationFragment_GeneratedInjector {
  void injectPlantLocationFragment(PlantLocationFragment plantLocationFragment);
}
