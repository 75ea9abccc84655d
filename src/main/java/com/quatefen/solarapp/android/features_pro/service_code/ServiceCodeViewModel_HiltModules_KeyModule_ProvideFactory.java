/*
 * Provides the ServiceCodeViewModel key string; create() returns one shared instance from
 * InstanceHolder, and provide() passes KeyModule's value through checkNotNullFromProvides, which
 * throws if it is null.
 */
package com.quatefen.solarapp.android.features_pro.service_code;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ServiceCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ServiceCodeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Nested holder so INSTANCE is built only when create() first loads it.
   */
  private static final class InstanceHolder {
    private static final ServiceCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServiceCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
