/*
 * Builds DatasourceListProViewModel instances from a Context and a DataSourceRepository. The
 * qualifier metadata names ApplicationContext, so the Context provider is the application-context
 * binding, not an activity. get reads the context provider first and then the repository provider.
 * It passes both, in that order, to newInstance, which calls the constructor.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.home;

import android.content.Context;

import common.repository.DataSourceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DatasourceListProViewModel_Factory implements Provider<DatasourceListProViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<DataSourceRepository> datasourceRepositoryProvider;

  public DatasourceListProViewModel_Factory(Provider<Context> contextProvider,
      Provider<DataSourceRepository> datasourceRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.datasourceRepositoryProvider = datasourceRepositoryProvider;
  }

  // Returns a new view model on each call; this factory keeps no instance.
  @Override
  public DatasourceListProViewModel get() {
    return newInstance(contextProvider.get(), datasourceRepositoryProvider.get());
  }

  public static DatasourceListProViewModel_Factory create(Provider<Context> contextProvider,
      Provider<DataSourceRepository> datasourceRepositoryProvider) {
    return new DatasourceListProViewModel_Factory(contextProvider, datasourceRepositoryProvider);
  }

  // Direct constructor call for callers that already hold both the context and the repository.
  public static DatasourceListProViewModel newInstance(Context context,
      DataSourceRepository datasourceRepository) {
    return new DatasourceListProViewModel(context, datasourceRepository);
  }
}
