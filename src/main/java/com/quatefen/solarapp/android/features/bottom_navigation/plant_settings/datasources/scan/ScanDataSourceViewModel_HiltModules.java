/*
 * Groups the two Hilt modules that register the scan view model: one supplies its string key and
 * the other binds it as a ViewModel.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.scan;

import androidx.lifecycle.ViewModel;

public final class ScanDataSourceViewModel_HiltModules {
  private ScanDataSourceViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The key is the view model's fully qualified class name.
      return "com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.scan.ScanDataSourceViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ScanDataSourceViewModel vm);
  }
}
