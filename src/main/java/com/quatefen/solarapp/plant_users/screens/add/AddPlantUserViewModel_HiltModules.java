/*
 * Groups two Dagger modules for AddPlantUserViewModel. BindsModule binds it as a ViewModel, and
 * KeyModule supplies the string key that identifies it in Hilt's view model map, which is the
 * class's fully qualified name.
 */
package com.quatefen.solarapp.plant_users.screens.add;

import androidx.lifecycle.ViewModel;

public final class AddPlantUserViewModel_HiltModules {
  private AddPlantUserViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AddPlantUserViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.quatefen.solarapp.plant_users.screens.add.AddPlantUserViewModel";
    }
  }
}
