/*
 * Creates DataSourcesViewModel objects for dependency injection from three stored providers: a
 * DataSourcesRepository, a PlantsCache and a DevicePermissionResolver. get asks each provider for
 * a value and passes the values to newInstance, which calls the constructor with them in that same
 * order. create is a static way to build the factory.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources;

import app.core.datasource.DataSourcesRepository;
import app.core.plant.PlantsCache;

import common.model.DevicePermissionResolver;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DataSourcesViewModel_Factory implements Provider<DataSourcesViewModel> {
  // DataSourcesRepository here comes from app.core.datasource. It is a different type from the
  // common.repository.DataSourceRepository used by the add and export view models.
  private final Provider<DataSourcesRepository> dataSourcesRepositoryProvider;

  private final Provider<PlantsCache> plantsCacheProvider;

  private final Provider<DevicePermissionResolver> devicePermissionResolverProvider;

  public DataSourcesViewModel_Factory(
      Provider<DataSourcesRepository> dataSourcesRepositoryProvider,
      Provider<PlantsCache> plantsCacheProvider,
      Provider<DevicePermissionResolver> devicePermissionResolverProvider) {
    this.dataSourcesRepositoryProvider = dataSourcesRepositoryProvider;
    this.plantsCacheProvider = plantsCacheProvider;
    this.devicePermissionResolverProvider = devicePermissionResolverProvider;
  }

  @Override
  public DataSourcesViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in repository, cache,
    // resolver order, and they are asked anew on every call.
    return newInstance(dataSourcesRepositoryProvider.get(), plantsCacheProvider.get(), devicePermissionResolverProvider.get());
  }

  public static DataSourcesViewModel_Factory create(
      Provider<DataSourcesRepository> dataSourcesRepositoryProvider,
      Provider<PlantsCache> plantsCacheProvider,
      Provider<DevicePermissionResolver> devicePermissionResolverProvider) {
    return new DataSourcesViewModel_Factory(dataSourcesRepositoryProvider, plantsCacheProvider, devicePermissionResolverProvider);
  }

  public static DataSourcesViewModel newInstance(DataSourcesRepository dataSourcesRepository,
      PlantsCache plantsCache, DevicePermissionResolver devicePermissionResolver) {
    return new DataSourcesViewModel(dataSourcesRepository, plantsCache, devicePermissionResolver);
  }
}
