package com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.add;

/**
 * Member-injection entry point for the add data source fragment.
 */
public interface AddDataSourceFragment_GeneratedInjector {
  void injectAddDataSourceFragment(AddDataSourceFragment addDataSourceFragment);
}
