/*
 * Builds DatasourceDetailsViewModel instances through the view model's constructor. create only
 * wraps the two Providers, so nothing is resolved at that point. get first asks the data source
 * provider and then the plants provider for one value each. It passes both to newInstance, which
 * calls the constructor with the data source repository as the first argument.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.home;

import common.repository.DataSourceRepository;
import common.repository.PlantsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DatasourceDetailsViewModel_Factory implements Provider<DatasourceDetailsViewModel> {
  private final Provider<DataSourceRepository> datasourceRepositoryProvider;

  private final Provider<PlantsRepository> plantsRepositoryProvider;

  public DatasourceDetailsViewModel_Factory(
      Provider<DataSourceRepository> datasourceRepositoryProvider,
      Provider<PlantsRepository> plantsRepositoryProvider) {
    this.datasourceRepositoryProvider = datasourceRepositoryProvider;
    this.plantsRepositoryProvider = plantsRepositoryProvider;
  }

  // Each call builds a new view model; any reuse of an instance has to come from whatever holds
  // this factory.
  @Override
  public DatasourceDetailsViewModel get() {
    return newInstance(datasourceRepositoryProvider.get(), plantsRepositoryProvider.get());
  }

  public static DatasourceDetailsViewModel_Factory create(
      Provider<DataSourceRepository> datasourceRepositoryProvider,
      Provider<PlantsRepository> plantsRepositoryProvider) {
    return new DatasourceDetailsViewModel_Factory(datasourceRepositoryProvider, plantsRepositoryProvider);
  }

  // Static path that bypasses the providers, for callers that already hold both repositories.
  public static DatasourceDetailsViewModel newInstance(DataSourceRepository datasourceRepository,
      PlantsRepository plantsRepository) {
    return new DatasourceDetailsViewModel(datasourceRepository, plantsRepository);
  }
}
