/*
 * Exposes the string key from PlantListProViewModel_HiltModules.KeyModule as a Provider of String.
 * Both get and the static provide pass it through Dagger's checkNotNullFromProvides, which throws
 * if the module returns null.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlantListProViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlantListProViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PlantListProViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder class on the first create call, so every caller receives the
   * same single factory.
   */
  private static final class InstanceHolder {
    private static final PlantListProViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlantListProViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
