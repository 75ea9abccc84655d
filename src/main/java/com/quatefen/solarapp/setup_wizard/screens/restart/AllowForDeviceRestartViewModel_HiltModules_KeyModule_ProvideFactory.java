/*
 * Exposes KeyModule.provide as a Provider of the view model's key string; get and the static
 * provide both return that class name through checkNotNullFromProvides, which throws if the module
 * returns null.
 */
package com.quatefen.solarapp.setup_wizard.screens.restart;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AllowForDeviceRestartViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AllowForDeviceRestartViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AllowForDeviceRestartViewModel_HiltModules.KeyModule.provide());
  }

  // Holds the single factory, which the JVM creates when create first runs.
  private static final class InstanceHolder {
    private static final AllowForDeviceRestartViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AllowForDeviceRestartViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
