/*
 * Supplies the WeatherViewModel key string as a Provider. get and provide both go to
 * KeyModule.provide and reject a null result.
 */
package com.quatefen.solarapp.android.features.weather;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WeatherViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WeatherViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, which the nested holder creates lazily on first use through
    // class initialization.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WeatherViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WeatherViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WeatherViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
