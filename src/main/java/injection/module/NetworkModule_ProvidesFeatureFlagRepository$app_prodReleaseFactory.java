/*
 * Supplies a FeatureFlagRepository from two sources, the common Database and a FeatureFlagService.
 * get() resolves the database first and the service second. The static helper passes them to
 * provideFeatureFlagRepository and throws on null.
 */
package injection.module;

import com.quatefen.solarapp.common.Database;

import common.api.service.FeatureFlagService;
import common.repository.FeatureFlagRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesFeatureFlagRepository$app_prodReleaseFactory implements Provider<FeatureFlagRepository> {
  private final NetworkModule module;
  private final Provider<Database> databaseProvider;
  private final Provider<FeatureFlagService> featureFlagServiceProvider;

  public NetworkModule_ProvidesFeatureFlagRepository$app_prodReleaseFactory(NetworkModule module, Provider<Database> databaseProvider, Provider<FeatureFlagService> featureFlagServiceProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.featureFlagServiceProvider = featureFlagServiceProvider;
  }

  @Override
  public FeatureFlagRepository get() {
    // The Database here is the same type the API-level repository factory takes. Both inputs are
    // resolved again on each call.
    return providesFeatureFlagRepository$app_prodRelease(module, databaseProvider.get(), featureFlagServiceProvider.get());
  }

  public static FeatureFlagRepository providesFeatureFlagRepository$app_prodRelease(NetworkModule module,
      Database database, FeatureFlagService featureFlagService) {
    // A null repository from the module raises an exception instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideFeatureFlagRepository(database, featureFlagService));
  }
}
