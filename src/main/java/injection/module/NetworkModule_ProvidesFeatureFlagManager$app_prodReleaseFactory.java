/*
 * Supplies the FeatureFlagManager from three repositories: feature flags, upgrade-required state
 * and API level. get() resolves them in that order, and the static helper passes them to
 * provideFeatureFlagManager, throwing on a null result. Each get() repeats all three lookups and
 * the module call.
 */
package injection.module;

import common.featureflag.FeatureFlagManager;
import common.repository.ApiLevelRepository;
import common.repository.FeatureFlagRepository;
import common.repository.UpgradeRequiredRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesFeatureFlagManager$app_prodReleaseFactory implements Provider<FeatureFlagManager> {
  private final NetworkModule module;
  private final Provider<FeatureFlagRepository> featureFlagRepositoryProvider;
  private final Provider<UpgradeRequiredRepository> upgradeRequiredRepositoryProvider;
  /**
   * All three providers have different types, so the compiler catches a swapped constructor
   * argument.
   */
  private final Provider<ApiLevelRepository> apiLevelRepositoryProvider;

  public NetworkModule_ProvidesFeatureFlagManager$app_prodReleaseFactory(NetworkModule module, Provider<FeatureFlagRepository> featureFlagRepositoryProvider, Provider<UpgradeRequiredRepository> upgradeRequiredRepositoryProvider, Provider<ApiLevelRepository> apiLevelRepositoryProvider) {
    this.module = module;
    this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
    this.upgradeRequiredRepositoryProvider = upgradeRequiredRepositoryProvider;
    this.apiLevelRepositoryProvider = apiLevelRepositoryProvider;
  }

  @Override
  public FeatureFlagManager get() {
    // If the feature-flag repository provider throws, the upgrade-required and API-level providers
    // are not reached.
    return providesFeatureFlagManager$app_prodRelease(module, featureFlagRepositoryProvider.get(), upgradeRequiredRepositoryProvider.get(), apiLevelRepositoryProvider.get());
  }

  public static FeatureFlagManager providesFeatureFlagManager$app_prodRelease(NetworkModule module,
      FeatureFlagRepository featureFlagRepository, UpgradeRequiredRepository upgradeRequiredRepository,
      ApiLevelRepository apiLevelRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideFeatureFlagManager(featureFlagRepository, upgradeRequiredRepository, apiLevelRepository));
  }
}
