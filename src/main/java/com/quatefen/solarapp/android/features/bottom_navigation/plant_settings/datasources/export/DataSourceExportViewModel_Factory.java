/*
 * Creates DataSourceExportViewModel objects for dependency injection from a DataSourceRepository
 * provider and a SavedStateHandle provider. get asks both, repository first, and passes the
 * results to newInstance, which calls the constructor in that order. create builds the factory
 * statically.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.export;

import androidx.lifecycle.SavedStateHandle;

import common.repository.DataSourceRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DataSourceExportViewModel_Factory implements Provider<DataSourceExportViewModel> {
  private final Provider<DataSourceRepository> dataSourceRepositoryProvider;

  // The view model receives its SavedStateHandle through this provider like any other dependency,
  // so the factory itself keeps only providers and no state.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public DataSourceExportViewModel_Factory(
      Provider<DataSourceRepository> dataSourceRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.dataSourceRepositoryProvider = dataSourceRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public DataSourceExportViewModel get() {
    return newInstance(dataSourceRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static DataSourceExportViewModel_Factory create(
      Provider<DataSourceRepository> dataSourceRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new DataSourceExportViewModel_Factory(dataSourceRepositoryProvider, savedStateHandleProvider);
  }

  public static DataSourceExportViewModel newInstance(DataSourceRepository dataSourceRepository,
      SavedStateHandle savedStateHandle) {
    // Can be called directly when a repository and handle are already at hand, bypassing the
    // providers.
    return new DataSourceExportViewModel(dataSourceRepository, savedStateHandle);
  }
}
