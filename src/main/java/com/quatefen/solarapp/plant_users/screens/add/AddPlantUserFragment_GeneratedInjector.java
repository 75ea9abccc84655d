/*
 * Declares the Hilt entry point, installed in the fragment component, through which
 * AddPlantUserFragment has its injected members filled in once the fragment is attached.
 */
package com.quatefen.solarapp.plant_users.screens.add;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddPlantUserFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AddPlantUserFragment_GeneratedInjector {
  void injectAddPlantUserFragment(AddPlantUserFragment addPlantUserFragment);
}
