/*
 * Constructs a HomeKsemUseCase from the remote access repository and the plants cache. get
 * resolves the repository provider before the cache provider and passes both to newInstance, so
 * each call yields a new use case. create stores the providers without resolving them.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.home.ksem;

import app.core.plant.PlantsCache;

import com.quatefen.solarpp.data.domain.remoteAccess.repository.RemoteAccessRepository;

import javax.inject.Provider;

public final class HomeKsemUseCase_Factory implements Provider<HomeKsemUseCase> {
  private final Provider<RemoteAccessRepository> remoteAccessRepositoryProvider;

  private final Provider<PlantsCache> plantsCacheProvider;

  public HomeKsemUseCase_Factory(Provider<RemoteAccessRepository> remoteAccessRepositoryProvider,
      Provider<PlantsCache> plantsCacheProvider) {
    this.remoteAccessRepositoryProvider = remoteAccessRepositoryProvider;
    this.plantsCacheProvider = plantsCacheProvider;
  }

  @Override
  public HomeKsemUseCase get() {
    return newInstance(remoteAccessRepositoryProvider.get(), plantsCacheProvider.get());
  }

  public static HomeKsemUseCase_Factory create(
      Provider<RemoteAccessRepository> remoteAccessRepositoryProvider,
      Provider<PlantsCache> plantsCacheProvider) {
    return new HomeKsemUseCase_Factory(remoteAccessRepositoryProvider, plantsCacheProvider);
  }

  public static HomeKsemUseCase newInstance(RemoteAccessRepository remoteAccessRepository,
      PlantsCache plantsCache) {
    // Callers that hold both objects can use this directly. The argument order must match the
    // HomeKsemUseCase constructor.
    return new HomeKsemUseCase(remoteAccessRepository, plantsCache);
  }
}
