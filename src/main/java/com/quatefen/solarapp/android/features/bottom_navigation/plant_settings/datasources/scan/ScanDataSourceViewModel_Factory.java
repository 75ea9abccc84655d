/*
 * Builds scan data-source view models from two providers. The get path pulls one repository and
 * one plants cache per call, while the static newInstance builds a model from values the caller
 * already holds.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.scan;

import app.core.plant.PlantsCache;

import common.repository.DataSourceRepository;

import javax.inject.Provider;

public final class ScanDataSourceViewModel_Factory implements Provider<ScanDataSourceViewModel> {
  private final Provider<DataSourceRepository> dataSourceRepositoryProvider;

  private final Provider<PlantsCache> plantsCacheProvider;

  public ScanDataSourceViewModel_Factory(
      Provider<DataSourceRepository> dataSourceRepositoryProvider,
      Provider<PlantsCache> plantsCacheProvider) {
    this.dataSourceRepositoryProvider = dataSourceRepositoryProvider;
    this.plantsCacheProvider = plantsCacheProvider;
  }

  @Override
  public ScanDataSourceViewModel get() {
    // Resolves both providers on every call, repository first, so each view model receives
    // whatever the providers return at that moment.
    return newInstance(dataSourceRepositoryProvider.get(), plantsCacheProvider.get());
  }

  public static ScanDataSourceViewModel_Factory create(
      Provider<DataSourceRepository> dataSourceRepositoryProvider,
      Provider<PlantsCache> plantsCacheProvider) {
    return new ScanDataSourceViewModel_Factory(dataSourceRepositoryProvider, plantsCacheProvider);
  }

  /**
   * Holds no state, so it can be used without a factory instance.
   */
  public static ScanDataSourceViewModel newInstance(DataSourceRepository dataSourceRepository,
      PlantsCache plantsCache) {
    return new ScanDataSourceViewModel(dataSourceRepository, plantsCache);
  }
}
