/*
 * Declares a Hilt entry point in the fragment component whose one method injects dependencies into
 * a DataSourcesFragment; OriginatingElement ties the entry point to that class.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DataSourcesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DataSourcesFragment_GeneratedInjector {
  void injectDataSourcesFragment(DataSourcesFragment dataSourcesFragment);
}
