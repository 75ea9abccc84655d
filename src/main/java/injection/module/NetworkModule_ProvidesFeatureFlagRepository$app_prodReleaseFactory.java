package injection.module;

import com.quatefen.solarapp.common.Database;

import common.api.service.FeatureFlagService;
import common.repository.FeatureFlagRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesFeatureFlagRepository$app_prodReleaseFactory implements Provider<FeatureFlagRepository> {
  /**
   * Builds the feature flag repository from the cache Database and the FeatureFlagService; the
   * manager depends on it, and a null result throws.
   */
  public static FeatureFlagRepository providesFeatureFlagRepository$app_prodRelease(NetworkModule module,
      Database database, FeatureFlagService featureFlagService) {
    return Preconditions.checkNotNullFromProvides(module.provideFeatureFlagRepository(database, featureFlagService));
  }
}
