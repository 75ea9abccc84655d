/*
 * Holds the binding of PlantLocationViewModel as a ViewModel and the string key that identifies
 * it: the class's fully qualified name.
 */
package com.quatefen.solarapp.plant_create_or_edit.location;

import androidx.lifecycle.ViewModel;

public final class PlantLocationViewModel_HiltModules {
  private PlantLocationViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PlantLocationViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.quatefen.solarapp.plant_create_or_edit.location.PlantLocationViewModel";
    }
  }
}
