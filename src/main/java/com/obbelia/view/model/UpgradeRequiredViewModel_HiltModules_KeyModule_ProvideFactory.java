/*
 * Exposes the class-name key from KeyModule as a Provider. The factory has no state, so create
 * hands out one instance that is built lazily. provide passes the key through
 * checkNotNullFromProvides, which throws if the provides method returned null.
 */
package com.obbelia.view.model;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpgradeRequiredViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UpgradeRequiredViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UpgradeRequiredViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UpgradeRequiredViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpgradeRequiredViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
