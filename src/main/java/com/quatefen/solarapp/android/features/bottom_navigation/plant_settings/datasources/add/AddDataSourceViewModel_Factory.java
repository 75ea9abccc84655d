/*
 * Creates AddDataSourceViewModel objects for dependency injection from a DataSourceRepository
 * provider and a PlantsCache provider. get asks both and passes the results to newInstance, which
 * calls the constructor with the repository first. create builds the factory statically.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.add;

import app.core.plant.PlantsCache;

import common.repository.DataSourceRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AddDataSourceViewModel_Factory implements Provider<AddDataSourceViewModel> {
  // DataSourceRepository here is the common.repository type. It is not the app.core.datasource
  // DataSourcesRepository used by the data sources list view model.
  private final Provider<DataSourceRepository> dataSourceRepositoryProvider;

  private final Provider<PlantsCache> plantsCacheProvider;

  public AddDataSourceViewModel_Factory(
      Provider<DataSourceRepository> dataSourceRepositoryProvider,
      Provider<PlantsCache> plantsCacheProvider) {
    this.dataSourceRepositoryProvider = dataSourceRepositoryProvider;
    this.plantsCacheProvider = plantsCacheProvider;
  }

  @Override
  public AddDataSourceViewModel get() {
    // Both providers are asked again on every call, repository first.
    return newInstance(dataSourceRepositoryProvider.get(), plantsCacheProvider.get());
  }

  public static AddDataSourceViewModel_Factory create(
      Provider<DataSourceRepository> dataSourceRepositoryProvider,
      Provider<PlantsCache> plantsCacheProvider) {
    return new AddDataSourceViewModel_Factory(dataSourceRepositoryProvider, plantsCacheProvider);
  }

  public static AddDataSourceViewModel newInstance(DataSourceRepository dataSourceRepository,
      PlantsCache plantsCache) {
    return new AddDataSourceViewModel(dataSourceRepository, plantsCache);
  }
}
