/*
 * Exposes the key string from InvertersListViewModel_HiltModules.KeyModule as a Provider of
 * String. Both get and the static provide check it with Dagger's checkNotNullFromProvides, which
 * throws if the module returns null.
 */
package com.quatefen.solarapp.android.features_pro.inverters_list;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InvertersListViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InvertersListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(InvertersListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder on the first create call, so every caller gets one shared
   * factory instance.
   */
  private static final class InstanceHolder {
    private static final InvertersListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InvertersListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
