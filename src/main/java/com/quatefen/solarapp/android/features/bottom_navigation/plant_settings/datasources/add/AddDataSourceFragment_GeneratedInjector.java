/*
 * Declares a Hilt entry point in the fragment component whose single method injects dependencies
 * into an AddDataSourceFragment; OriginatingElement links the entry point to that class.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.add;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddDataSourceFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AddDataSourceFragment_GeneratedInjector {
  void injectAddDataSourceFragment(AddDataSourceFragment addDataSourceFragment);
}
