/*
 * Groups two holders for DataSourceExportViewModel: BindsModule declares it as a ViewModel
 * binding, and KeyModule returns its fully qualified class name as the string key. All
 * constructors are private.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.export;

import androidx.lifecycle.ViewModel;

public final class DataSourceExportViewModel_HiltModules {
  private DataSourceExportViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(DataSourceExportViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.export.DataSourceExportViewModel";
    }
  }
}
