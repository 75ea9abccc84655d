/*
 * Combines four dependencies into a DataSourcesRepository: the plants repository, the singular
 * DataSourceRepository, the AppSettings and a DevicePermissionResolver. get() resolves them in
 * that order and hands them to the static helper, which calls provideDataSourcesRepository and
 * throws if it returns null. The constructor stores only providers, so none of the four inputs is
 * created until get() runs.
 */
package injection.module;

import app.core.AppSettings;
import app.core.datasource.DataSourcesRepository;

import common.model.DevicePermissionResolver;
import common.repository.DataSourceRepository;
import common.repository.PlantsRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesDataSourcesRepository$app_prodReleaseFactory implements Provider<DataSourcesRepository> {
  private final NetworkModule module;
  private final Provider<PlantsRepository> plantsRepositoryProvider;
  /**
   * This is the singular DataSourceRepository, a distinct type from the DataSourcesRepository this
   * factory returns; only the type tells the two apart.
   */
  private final Provider<DataSourceRepository> dataSourceRepositoryProvider;
  private final Provider<AppSettings> appSettingsProvider;
  private final Provider<DevicePermissionResolver> devicePermissionResolverProvider;

  public NetworkModule_ProvidesDataSourcesRepository$app_prodReleaseFactory(NetworkModule module, Provider<PlantsRepository> plantsRepositoryProvider, Provider<DataSourceRepository> dataSourceRepositoryProvider, Provider<AppSettings> appSettingsProvider, Provider<DevicePermissionResolver> devicePermissionResolverProvider) {
    this.module = module;
    this.plantsRepositoryProvider = plantsRepositoryProvider;
    this.dataSourceRepositoryProvider = dataSourceRepositoryProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.devicePermissionResolverProvider = devicePermissionResolverProvider;
  }

  @Override
  public DataSourcesRepository get() {
    // Arguments resolve left to right: plants, data source, settings, then permission resolver. A
    // failure in one provider skips every provider after it.
    return providesDataSourcesRepository$app_prodRelease(module, plantsRepositoryProvider.get(), dataSourceRepositoryProvider.get(), appSettingsProvider.get(), devicePermissionResolverProvider.get());
  }

  public static DataSourcesRepository providesDataSourcesRepository$app_prodRelease(NetworkModule module,
      PlantsRepository plantsRepository, DataSourceRepository dataSourceRepository,
      AppSettings appSettings, DevicePermissionResolver devicePermissionResolver) {
    // The module receives the four inputs in the same order as the helper's parameters.
    return Preconditions.checkNotNullFromProvides(module.provideDataSourcesRepository(plantsRepository, dataSourceRepository, appSettings, devicePermissionResolver));
  }
}
