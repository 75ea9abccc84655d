/*
 * Constructs a PlantDataController from a network repository and the plants cache. get resolves
 * both providers, the network repository first, and passes them to newInstance, so every call
 * creates a fresh controller. create only stores the providers.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.home.controllers;

import app.core.plant.PlantsCache;

import common.repository.NetworkRepository;

import javax.inject.Provider;

public final class PlantDataController_Factory implements Provider<PlantDataController> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<PlantsCache> plantsCacheProvider;

  public PlantDataController_Factory(Provider<NetworkRepository> networkRepositoryProvider,
      Provider<PlantsCache> plantsCacheProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.plantsCacheProvider = plantsCacheProvider;
  }

  @Override
  public PlantDataController get() {
    return newInstance(networkRepositoryProvider.get(), plantsCacheProvider.get());
  }

  public static PlantDataController_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<PlantsCache> plantsCacheProvider) {
    return new PlantDataController_Factory(networkRepositoryProvider, plantsCacheProvider);
  }

  public static PlantDataController newInstance(NetworkRepository networkRepository,
      PlantsCache plantsCache) {
    // The controller receives whatever PlantsCache instance the provider returned. Whether other
    // classes get the same object is decided by the cache's binding, not here.
    return new PlantDataController(networkRepository, plantsCache);
  }
}
