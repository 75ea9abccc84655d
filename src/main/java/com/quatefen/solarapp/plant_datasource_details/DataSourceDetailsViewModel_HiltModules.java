/*
 * Binds DataSourceDetailsViewModel as a ViewModel and supplies the class's fully qualified name as
 * the key that identifies that binding.
 */
package com.quatefen.solarapp.plant_datasource_details;

import androidx.lifecycle.ViewModel;

public final class DataSourceDetailsViewModel_HiltModules {
  private DataSourceDetailsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(DataSourceDetailsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.quatefen.solarapp.plant_datasource_details.DataSourceDetailsViewModel";
    }
  }
}
