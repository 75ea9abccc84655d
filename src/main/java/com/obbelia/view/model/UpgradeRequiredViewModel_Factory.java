/*
 * Builds UpgradeRequiredViewModel instances from four dependencies: the config, the feature flag
 * manager, the upgrade-required manager and the repository. The constructor and create only store
 * the providers and resolve nothing. Only get pulls one value from each provider and passes them
 * to newInstance, in the same order as the view model constructor. newInstance is static, so a
 * caller that already holds all four objects can build the view model without providers.
 */
package com.obbelia.view.model;

import app.core.ConfigInterface;

import com.obbelia.repository.UpgradeRequiredRepository;

import common.featureflag.FeatureFlagManager;
import common.upgraderequired.UpgradeRequiredManager;

import javax.inject.Provider;

public final class UpgradeRequiredViewModel_Factory implements Provider<UpgradeRequiredViewModel> {
  private final Provider<ConfigInterface> configProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<UpgradeRequiredManager> upgradeRequiredManagerProvider;

  private final Provider<UpgradeRequiredRepository> upgradeRequiredRepositoryProvider;

  public UpgradeRequiredViewModel_Factory(Provider<ConfigInterface> configProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<UpgradeRequiredManager> upgradeRequiredManagerProvider,
      Provider<UpgradeRequiredRepository> upgradeRequiredRepositoryProvider) {
    this.configProvider = configProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.upgradeRequiredManagerProvider = upgradeRequiredManagerProvider;
    this.upgradeRequiredRepositoryProvider = upgradeRequiredRepositoryProvider;
  }

  @Override
  public UpgradeRequiredViewModel get() {
    // Every call resolves all four providers and builds a new view model, because this class
    // caches nothing. The argument order here must stay aligned with the newInstance parameters.
    return newInstance(configProvider.get(), featureFlagManagerProvider.get(), upgradeRequiredManagerProvider.get(), upgradeRequiredRepositoryProvider.get());
  }

  public static UpgradeRequiredViewModel_Factory create(Provider<ConfigInterface> configProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<UpgradeRequiredManager> upgradeRequiredManagerProvider,
      Provider<UpgradeRequiredRepository> upgradeRequiredRepositoryProvider) {
    // Returns a new factory on each call, unlike the dependency-free factories, which share one
    // holder instance.
    return new UpgradeRequiredViewModel_Factory(configProvider, featureFlagManagerProvider, upgradeRequiredManagerProvider, upgradeRequiredRepositoryProvider);
  }

  public static UpgradeRequiredViewModel newInstance(ConfigInterface config,
      FeatureFlagManager featureFlagManager, UpgradeRequiredManager upgradeRequiredManager,
      UpgradeRequiredRepository upgradeRequiredRepository) {
    return new UpgradeRequiredViewModel(config, featureFlagManager, upgradeRequiredManager, upgradeRequiredRepository);
  }
}
