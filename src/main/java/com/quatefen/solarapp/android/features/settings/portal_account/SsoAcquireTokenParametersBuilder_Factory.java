/*
 * Creates SsoAcquireTokenParametersBuilder instances from a stored ConfigInterface provider. get
 * fetches a config and passes it to the static newInstance, which calls the builder's one-argument
 * constructor.
 */
package com.quatefen.solarapp.android.features.settings.portal_account;

import app.core.ConfigInterface;

import javax.inject.Provider;

public final class SsoAcquireTokenParametersBuilder_Factory implements Provider<SsoAcquireTokenParametersBuilder> {
  private final Provider<ConfigInterface> configProvider;

  public SsoAcquireTokenParametersBuilder_Factory(Provider<ConfigInterface> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public SsoAcquireTokenParametersBuilder get() {
    // The config provider is queried on every call, so each builder gets whatever that provider
    // returns at that moment.
    return newInstance(configProvider.get());
  }

  public static SsoAcquireTokenParametersBuilder_Factory create(
      Provider<ConfigInterface> configProvider) {
    return new SsoAcquireTokenParametersBuilder_Factory(configProvider);
  }

  public static SsoAcquireTokenParametersBuilder newInstance(ConfigInterface config) {
    return new SsoAcquireTokenParametersBuilder(config);
  }
}
