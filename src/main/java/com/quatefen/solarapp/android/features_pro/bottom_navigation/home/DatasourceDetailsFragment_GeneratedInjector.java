/*
 * Declares the Hilt entry point that injects a DatasourceDetailsFragment. It is installed in
 * FragmentComponent, so the fragment's fields are filled from the bindings visible to that
 * fragment-level component.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DatasourceDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DatasourceDetailsFragment_GeneratedInjector {
  void injectDatasourceDetailsFragment(DatasourceDetailsFragment datasourceDetailsFragment);
}
