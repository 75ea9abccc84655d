/*
 * Declares a Hilt entry point in the fragment component whose single method injects dependencies
 * into a DataSourceExportFragment; OriginatingElement links the entry point to that class.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.export;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DataSourceExportFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DataSourceExportFragment_GeneratedInjector {
  void injectDataSourceExportFragment(DataSourceExportFragment dataSourceExportFragment);
}
