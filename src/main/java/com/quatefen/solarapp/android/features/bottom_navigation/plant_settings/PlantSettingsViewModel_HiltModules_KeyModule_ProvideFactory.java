/*
 * Supplies the PlantSettingsViewModel key as a Provider<String>. get and the static provide both
 * return KeyModule's string, and create returns one shared instance.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.plant_settings;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PlantSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlantSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws on null; KeyModule returns a literal, so the value just passes through.
    return Preconditions.checkNotNullFromProvides(PlantSettingsViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class defers building the shared instance until create is first called.
  private static final class InstanceHolder {
    private static final PlantSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlantSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
