/*
 * Declares a Hilt entry point in the fragment component. The component implements it and calls
 * injectPlantListFragment to fill the dependencies of a PlantListFragment instance.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PlantListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PlantListFragment_GeneratedInjector {
  void injectPlantListFragment(PlantListFragment plantListFragment);
}
