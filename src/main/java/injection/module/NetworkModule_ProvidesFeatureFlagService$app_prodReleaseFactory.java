package injection.module;

import app.core.ConfigInterface;

import common.api.service.FeatureFlagService;
import common.restApi.SimpleClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesFeatureFlagService$app_prodReleaseFactory implements Provider<FeatureFlagService> {
  /**
   * Builds the FeatureFlagService from the SimpleClient and ConfigInterface; the feature flag
   * repository depends on it, and a null result throws.
   */
  public static FeatureFlagService providesFeatureFlagService$app_prodRelease(NetworkModule module,
      SimpleClient client, ConfigInterface configInterface) {
    return Preconditions.checkNotNullFromProvides(module.provideFeatureFlagService(client, configInterface));
  }
}
