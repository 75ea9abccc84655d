/*
 * Provides the MainKeyViewModel key string through one shared factory instance; provide() passes
 * KeyModule's value through checkNotNullFromProvides, which throws if it is null.
 */
package com.quatefen.solarapp.android.features_pro.mainkey;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainKeyViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MainKeyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MainKeyViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder defers building INSTANCE until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final MainKeyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainKeyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
