/*
 * Exposes the view model's class-name key as a Provider<String>; get() and static provide() both
 * return KeyModule's string after a null check that throws NullPointerException if it is null.
 */
package com.quatefen.solarapp.plant_advanced;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlantAdvancedSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlantAdvancedSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PlantAdvancedSettingsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder idiom creates the one shared factory lazily, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final PlantAdvancedSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlantAdvancedSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
