/*
 * Supplies a FeatureFlagService that the module builds on a SimpleClient and the ConfigInterface.
 * get() resolves the client before the config, and the static helper makes the module call and
 * throws if it returns null.
 */
package injection.module;

import app.core.ConfigInterface;

import common.api.service.FeatureFlagService;
import common.restApi.SimpleClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesFeatureFlagService$app_prodReleaseFactory implements Provider<FeatureFlagService> {
  private final NetworkModule module;
  /**
   * This is a SimpleClient, not the RestHttpClient that the data, device and event client
   * factories use.
   */
  private final Provider<SimpleClient> clientProvider;
  private final Provider<ConfigInterface> configInterfaceProvider;

  public NetworkModule_ProvidesFeatureFlagService$app_prodReleaseFactory(NetworkModule module, Provider<SimpleClient> clientProvider, Provider<ConfigInterface> configInterfaceProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.configInterfaceProvider = configInterfaceProvider;
  }

  @Override
  public FeatureFlagService get() {
    // The config provider is called only after the client provider returns.
    return providesFeatureFlagService$app_prodRelease(module, clientProvider.get(), configInterfaceProvider.get());
  }

  public static FeatureFlagService providesFeatureFlagService$app_prodRelease(NetworkModule module,
      SimpleClient client, ConfigInterface configInterface) {
    return Preconditions.checkNotNullFromProvides(module.provideFeatureFlagService(client, configInterface));
  }
}
