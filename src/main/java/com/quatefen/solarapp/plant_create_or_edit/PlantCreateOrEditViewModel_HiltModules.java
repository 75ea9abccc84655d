/*
 * Groups two Hilt modules for PlantCreateOrEditViewModel: KeyModule supplies a string naming the
 * view model's fully qualified class, and BindsModule exposes the view model as a ViewModel.
 */
package com.quatefen.solarapp.plant_create_or_edit;

import androidx.lifecycle.ViewModel;

public final class PlantCreateOrEditViewModel_HiltModules {
  private PlantCreateOrEditViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.quatefen.solarapp.plant_create_or_edit.PlantCreateOrEditViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PlantCreateOrEditViewModel vm);
  }
}
