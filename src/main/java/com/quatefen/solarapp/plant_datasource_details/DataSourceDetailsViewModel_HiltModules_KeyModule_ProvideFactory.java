/*
 * Provides the DataSourceDetailsViewModel key. get() and provide() return KeyModule's string after
 * a null check, and create() hands out one shared instance built lazily through InstanceHolder.
 */
package com.quatefen.solarapp.plant_datasource_details;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DataSourceDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so one instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DataSourceDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DataSourceDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DataSourceDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
