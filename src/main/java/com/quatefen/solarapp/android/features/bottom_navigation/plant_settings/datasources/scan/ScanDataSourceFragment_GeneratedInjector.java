/*
 * Declares the Hilt entry point, installed in the fragment component, through which the scan
 * data-source fragment gets its injected members filled in.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.scan;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ScanDataSourceFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ScanDataSourceFragment_GeneratedInjector {
  void injectScanDataSourceFragment(ScanDataSourceFragment scanDataSourceFragment);
}
