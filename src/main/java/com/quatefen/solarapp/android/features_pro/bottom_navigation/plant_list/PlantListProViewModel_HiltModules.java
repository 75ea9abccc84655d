/*
 * Holds two nested modules for PlantListProViewModel. BindsModule maps it to the ViewModel type,
 * and KeyModule returns its fully qualified class name as its string key.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list;

import androidx.lifecycle.ViewModel;

public final class PlantListProViewModel_HiltModules {
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PlantListProViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.PlantListProViewModel";
    }
  }

  private PlantListProViewModel_HiltModules() {
  }
}
