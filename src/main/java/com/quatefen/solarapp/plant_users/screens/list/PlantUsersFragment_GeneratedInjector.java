/*
 * Declares the Hilt entry point, installed in the fragment component, that injects the members of
 * PlantUsersFragment once it is attached.
 */
package com.quatefen.solarapp.plant_users.screens.list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PlantUsersFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PlantUsersFragment_GeneratedInjector {
  void injectPlantUsersFragment(PlantUsersFragment plantUsersFragment);
}
