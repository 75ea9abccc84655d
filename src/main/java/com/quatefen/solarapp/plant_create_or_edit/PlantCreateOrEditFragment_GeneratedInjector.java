/*
 * Declares a Hilt entry point installed in the fragment component, through which that component
 * injects the dependencies of a PlantCreateOrEditFragment instance.
 */
package com.quatefen.solarapp.plant_create_or_edit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PlantCreateOrEditFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PlantCreateOrEditFragment_GeneratedInjector {
  void injectPlantCreateOrEditFragment(PlantCreateOrEditFragment plantCreateOrEditFragment);
}
