package com.quatefen.solarapp.plant_datasource_details;

/**
 * Hilt entry point the fragment's component implements to inject the fragment.
 */
public interface DataSourceDetailsFragment_GeneratedInjector {
  void injectDataSourceDetailsFragment(DataSourceDetailsFragment dataSourceDetailsFragment);
}
