/*
 * Builds HistoryController objects for dependency injection from a network repository and a plants
 * cache. get() resolves both providers and passes the values to newInstance, which calls the
 * constructor; create() wraps the given providers in a new factory each time.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.history;

import app.core.plant.PlantsCache;

import common.repository.NetworkRepository;

import javax.inject.Provider;

public final class HistoryController_Factory implements Provider<HistoryController> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<PlantsCache> plantsCacheProvider;

  public HistoryController_Factory(Provider<NetworkRepository> networkRepositoryProvider,
      Provider<PlantsCache> plantsCacheProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.plantsCacheProvider = plantsCacheProvider;
  }

  @Override
  public HistoryController get() {
    // A new HistoryController is made on every call; the providers are resolved in argument order.
    return newInstance(networkRepositoryProvider.get(), plantsCacheProvider.get());
  }

  public static HistoryController_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<PlantsCache> plantsCacheProvider) {
    return new HistoryController_Factory(networkRepositoryProvider, plantsCacheProvider);
  }

  public static HistoryController newInstance(NetworkRepository networkRepository,
      PlantsCache plantsCache) {
    return new HistoryController(networkRepository, plantsCache);
  }
}
