/*
 * Builds LiveDataViewModel instances from three dependency providers. get() resolves the
 * repository, remote access repository and plants cache providers in that order and passes the
 * results to newInstance, which calls the view model constructor. create is a static way to obtain
 * the factory, and newInstance lets code build the view model from dependencies it has already
 * resolved.
 */
package com.quatefen.solarapp.live_data;

import app.core.plant.PlantsCache;

import com.quatefen.solarpp.data.domain.remoteAccess.repository.RemoteAccessRepository;

import common.liveData.LiveDataRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LiveDataViewModel_Factory implements Provider<LiveDataViewModel> {
  private final Provider<LiveDataRepository> liveDataRepositoryProvider;

  private final Provider<RemoteAccessRepository> remoteAccessRepositoryProvider;

  private final Provider<PlantsCache> plantsCacheProvider;

  public LiveDataViewModel_Factory(Provider<LiveDataRepository> liveDataRepositoryProvider,
      Provider<RemoteAccessRepository> remoteAccessRepositoryProvider,
      Provider<PlantsCache> plantsCacheProvider) {
    this.liveDataRepositoryProvider = liveDataRepositoryProvider;
    this.remoteAccessRepositoryProvider = remoteAccessRepositoryProvider;
    this.plantsCacheProvider = plantsCacheProvider;
  }

  @Override
  public LiveDataViewModel get() {
    // Each call queries all three providers again and returns a new view model; whether the
    // dependencies are shared depends on how the providers are scoped.
    return newInstance(liveDataRepositoryProvider.get(), remoteAccessRepositoryProvider.get(), plantsCacheProvider.get());
  }

  public static LiveDataViewModel_Factory create(
      Provider<LiveDataRepository> liveDataRepositoryProvider,
      Provider<RemoteAccessRepository> remoteAccessRepositoryProvider,
      Provider<PlantsCache> plantsCacheProvider) {
    return new LiveDataViewModel_Factory(liveDataRepositoryProvider, remoteAccessRepositoryProvider, plantsCacheProvider);
  }

  // Argument order must match the constructor.
  public static LiveDataViewModel newInstance(LiveDataRepository liveDataRepository,
      RemoteAccessRepository remoteAccessRepository, PlantsCache plantsCache) {
    return new LiveDataViewModel(liveDataRepository, remoteAccessRepository, plantsCache);
  }
}
