package com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources;

/**
 * Member-injection entry point for the data sources fragment.
 */
public interface DataSourcesFragment_GeneratedInjector {
  void injectDataSourcesFragment(DataSourcesFragment dataSourcesFragment);
}
