/*
 * Exposes the view model's class-name key as a Provider<String>; get() and static provide() both
 * return KeyModule's string after a null check that throws NullPointerException if it is null.
 */
package com.quatefen.solarapp.plant_create_or_edit;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlantCreateOrEditViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlantCreateOrEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PlantCreateOrEditViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder idiom creates the one shared factory lazily, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final PlantCreateOrEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlantCreateOrEditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
