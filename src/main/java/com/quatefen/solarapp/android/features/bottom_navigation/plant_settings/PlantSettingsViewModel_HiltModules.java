/*
 * Groups two holders for PlantSettingsViewModel: BindsModule declares it as a ViewModel binding,
 * and KeyModule returns its fully qualified class name as a string key. Private constructors block
 * instantiation.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.plant_settings;

import androidx.lifecycle.ViewModel;

public final class PlantSettingsViewModel_HiltModules {
  private PlantSettingsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PlantSettingsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.PlantSettingsViewModel";
    }
  }
}
