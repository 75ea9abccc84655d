/*
 * Wraps the class-name key from KeyModule in a Provider. The factory holds no state, so create
 * returns one shared instance that is built lazily on first use. provide routes the key through
 * checkNotNullFromProvides, which throws if the provides method returned null.
 */
package com.quatefen.solarpp.data.domain.remoteAccess.ksem;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KsemAccessTokenViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static KsemAccessTokenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(KsemAccessTokenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final KsemAccessTokenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KsemAccessTokenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
