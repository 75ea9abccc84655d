/*
 * Creates SsoSignInParametersBuilder instances from a stored ConfigInterface provider. get fetches
 * a config and passes it to the static newInstance, which calls the builder's one-argument
 * constructor.
 */
package com.quatefen.solarapp.android.features.settings.portal_account;

import app.core.ConfigInterface;

import javax.inject.Provider;

public final class SsoSignInParametersBuilder_Factory implements Provider<SsoSignInParametersBuilder> {
  private final Provider<ConfigInterface> configProvider;

  public SsoSignInParametersBuilder_Factory(Provider<ConfigInterface> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public SsoSignInParametersBuilder get() {
    // The config is fetched anew on each call, so builders share it only if the provider itself is
    // scoped.
    return newInstance(configProvider.get());
  }

  public static SsoSignInParametersBuilder_Factory create(Provider<ConfigInterface> configProvider) {
    return new SsoSignInParametersBuilder_Factory(configProvider);
  }

  public static SsoSignInParametersBuilder newInstance(ConfigInterface config) {
    return new SsoSignInParametersBuilder(config);
  }
}
