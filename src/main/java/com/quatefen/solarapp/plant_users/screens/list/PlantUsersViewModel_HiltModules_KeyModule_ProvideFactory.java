/*
 * Exposes PlantUsersViewModel's key string as a Dagger Factory. Both get() and provide() return
 * KeyModule.provide() after a null check that throws on a null result.
 */
package com.quatefen.solarapp.plant_users.screens.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlantUsersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlantUsersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same lazily created instance, since the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PlantUsersViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PlantUsersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlantUsersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
