package com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.export;

/**
 * Member-injection entry point for the export fragment.
 */
public interface DataSourceExportFragment_GeneratedInjector {
  void injectDataSourceExportFragment(DataSourceExportFragment dataSourceExportFragment);
}
