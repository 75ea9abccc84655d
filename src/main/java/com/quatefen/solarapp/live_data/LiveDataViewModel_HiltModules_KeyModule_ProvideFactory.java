/*
 * Supplies the LiveDataViewModel key string as a Provider by delegating to KeyModule.provide.
 */
package com.quatefen.solarapp.live_data;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LiveDataViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LiveDataViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never yields null.
    return Preconditions.checkNotNullFromProvides(LiveDataViewModel_HiltModules.KeyModule.provide());
  }

  // INSTANCE is created when create() is first used, and class initialization makes it one shared
  // instance.
  private static final class InstanceHolder {
    private static final LiveDataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LiveDataViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
