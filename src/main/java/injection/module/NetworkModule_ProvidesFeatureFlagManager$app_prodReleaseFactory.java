package injection.module;

import common.featureflag.FeatureFlagManager;
import common.repository.ApiLevelRepository;
import common.repository.FeatureFlagRepository;
import common.repository.UpgradeRequiredRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesFeatureFlagManager$app_prodReleaseFactory implements Provider<FeatureFlagManager> {
  /**
   * Combines the feature flag, upgrade-required and API level repositories, passing them to the
   * module in the same order as this method's parameters; a null manager throws instead of being
   * injected.
   */
  public static FeatureFlagManager providesFeatureFlagManager$app_prodRelease(NetworkModule module,
      FeatureFlagRepository featureFlagRepository, UpgradeRequiredRepository upgradeRequiredRepository,
      ApiLevelRepository apiLevelRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideFeatureFlagManager(featureFlagRepository, upgradeRequiredRepository, apiLevelRepository));
  }
}
