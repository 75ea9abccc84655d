/*
 * Provides the PlantLocationViewModel key string. get() and provide() both return KeyModule's
 * value after a null check, and create() returns one lazily built instance held by InstanceHolder.
 */
package com.quatefen.solarapp.plant_create_or_edit.location;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlantLocationViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlantLocationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PlantLocationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this field on the first access to InstanceHolder.
     */
    private static final PlantLocationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlantLocationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
