/*
 * Declares the Hilt entry point that injects a DatasourceSearchFragment. It is installed in
 * FragmentComponent, so the fragment receives its fields from that component's bindings.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DatasourceSearchFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DatasourceSearchFragment_GeneratedInjector {
  void injectDatasourceSearchFragment(DatasourceSearchFragment datasourceSearchFragment);
}
