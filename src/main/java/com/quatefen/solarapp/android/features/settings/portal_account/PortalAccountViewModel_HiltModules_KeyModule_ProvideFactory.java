/*
 * Supplies the PortalAccountViewModel key string as a Provider. Both get and provide go to
 * KeyModule.provide and reject a null result.
 */
package com.quatefen.solarapp.android.features.settings.portal_account;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PortalAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PortalAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(PortalAccountViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The shared instance is created lazily on the first create call, through class initialization.
   */
  private static final class InstanceHolder {
    private static final PortalAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PortalAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
