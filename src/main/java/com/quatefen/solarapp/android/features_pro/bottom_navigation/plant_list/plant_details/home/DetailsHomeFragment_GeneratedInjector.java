/*
 * Declares a Hilt entry point in the fragment component. The component implements it and calls
 * injectDetailsHomeFragment to fill the dependencies of a DetailsHomeFragment after creation.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.plant_details.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DetailsHomeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DetailsHomeFragment_GeneratedInjector {
  void injectDetailsHomeFragment(DetailsHomeFragment detailsHomeFragment);
}
