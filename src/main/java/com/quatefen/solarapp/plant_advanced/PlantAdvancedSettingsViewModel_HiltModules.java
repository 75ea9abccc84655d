/*
 * Groups two Hilt modules for PlantAdvancedSettingsViewModel: KeyModule supplies a string naming
 * the view model's fully qualified class, and BindsModule exposes the view model as a ViewModel.
 */
package com.quatefen.solarapp.plant_advanced;

import androidx.lifecycle.ViewModel;

public final class PlantAdvancedSettingsViewModel_HiltModules {
  private PlantAdvancedSettingsViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.quatefen.solarapp.plant_advanced.PlantAdvancedSettingsViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PlantAdvancedSettingsViewModel vm);
  }
}
