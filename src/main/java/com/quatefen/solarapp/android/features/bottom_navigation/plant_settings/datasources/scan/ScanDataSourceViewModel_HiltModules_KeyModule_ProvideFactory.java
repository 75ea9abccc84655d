/*
 * Supplies the scan view model's key string through a single shared factory that holds no state.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.scan;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScanDataSourceViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ScanDataSourceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the one instance held by the nested holder class instead of making a new factory per
    // call.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the key module returns null.
    return Preconditions.checkNotNullFromProvides(ScanDataSourceViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ScanDataSourceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScanDataSourceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
