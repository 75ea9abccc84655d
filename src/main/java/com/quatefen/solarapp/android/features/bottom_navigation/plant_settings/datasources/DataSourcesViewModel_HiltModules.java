/*
 * Groups two holders for DataSourcesViewModel: BindsModule declares it as a ViewModel binding, and
 * KeyModule returns its fully qualified class name as the string key. Constructors are private.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources;

import androidx.lifecycle.ViewModel;

public final class DataSourcesViewModel_HiltModules {
  private DataSourcesViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(DataSourcesViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.DataSourcesViewModel";
    }
  }
}
