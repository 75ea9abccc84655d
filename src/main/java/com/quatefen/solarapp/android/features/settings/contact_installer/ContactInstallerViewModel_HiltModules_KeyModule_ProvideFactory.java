/*
 * Supplies the ContactInstallerViewModel key string as a Provider. Both get and provide go to
 * KeyModule.provide, and a null from that method is rejected instead of being passed on.
 */
package com.quatefen.solarapp.android.features.settings.contact_installer;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactInstallerViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ContactInstallerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null key.
    return Preconditions.checkNotNullFromProvides(ContactInstallerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder creates the shared instance when create first touches it, through Java's
   * lazy class initialization.
   */
  private static final class InstanceHolder {
    private static final ContactInstallerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContactInstallerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
