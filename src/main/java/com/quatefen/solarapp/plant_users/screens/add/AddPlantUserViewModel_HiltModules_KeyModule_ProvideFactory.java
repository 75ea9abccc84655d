/*
 * Supplies the view model key string from KeyModule to Dagger as a Provider<String>. One stateless
 * instance is shared through a lazily loaded holder class. provide() checks that the key is
 * non-null before it returns it, and get() simply delegates to provide().
 */
package com.quatefen.solarapp.plant_users.screens.add;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddPlantUserViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddPlantUserViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddPlantUserViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddPlantUserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddPlantUserViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
