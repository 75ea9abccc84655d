/*
 * Fills the config field of a PortalAccountFragment. injectMembers fetches a ConfigInterface from
 * the stored provider and hands it to the static injectConfig, which writes the field directly.
 */
package com.quatefen.solarapp.android.features.settings.portal_account;

import app.core.ConfigInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PortalAccountFragment_MembersInjector implements MembersInjector<PortalAccountFragment> {
  private final Provider<ConfigInterface> configProvider;

  public PortalAccountFragment_MembersInjector(Provider<ConfigInterface> configProvider) {
    this.configProvider = configProvider;
  }

  public static MembersInjector<PortalAccountFragment> create(
      Provider<ConfigInterface> configProvider) {
    return new PortalAccountFragment_MembersInjector(configProvider);
  }

  @Override
  public void injectMembers(PortalAccountFragment instance) {
    // A new value is requested on every injection, so two fragments share a config only if the
    // provider is scoped that way.
    injectConfig(instance, configProvider.get());
  }

  public static void injectConfig(PortalAccountFragment instance, ConfigInterface config) {
    // The field is assigned from another class, so it has to stay visible within this package.
    instance.config = config;
  }
}
