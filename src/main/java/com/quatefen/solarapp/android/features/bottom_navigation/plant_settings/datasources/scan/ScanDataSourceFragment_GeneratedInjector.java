package com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.scan;

/**
 * Entry point through which the fragment receives its field injection; a single method that fills
 * the fragment's injected members.
 */
public interface ScanDataSourceFragment_GeneratedInjector {
  void injectScanDataSourceFragment(ScanDataSourceFragment scanDataSourceFragment);
}
