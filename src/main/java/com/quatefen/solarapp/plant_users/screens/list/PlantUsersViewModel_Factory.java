/*
 * Creates PlantUsersViewModel for Dagger from a UserPermissionsRepository provider and a
 * PlantsCache provider. get() resolves both providers on every call, in constructor argument
 * order, and passes them to newInstance, so each call yields a new view model. create() only wraps
 * the providers and resolves nothing until get() runs.
 */
package com.quatefen.solarapp.plant_users.screens.list;

import app.core.plant.PlantsCache;

import common.userPermissions.UserPermissionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlantUsersViewModel_Factory implements Factory<PlantUsersViewModel> {
  private final Provider<UserPermissionsRepository> userPermissionsRepositoryProvider;

  private final Provider<PlantsCache> plantsCacheProvider;

  public PlantUsersViewModel_Factory(
      Provider<UserPermissionsRepository> userPermissionsRepositoryProvider,
      Provider<PlantsCache> plantsCacheProvider) {
    this.userPermissionsRepositoryProvider = userPermissionsRepositoryProvider;
    this.plantsCacheProvider = plantsCacheProvider;
  }

  @Override
  public PlantUsersViewModel get() {
    return newInstance(userPermissionsRepositoryProvider.get(), plantsCacheProvider.get());
  }

  public static PlantUsersViewModel_Factory create(
      Provider<UserPermissionsRepository> userPermissionsRepositoryProvider,
      Provider<PlantsCache> plantsCacheProvider) {
    return new PlantUsersViewModel_Factory(userPermissionsRepositoryProvider, plantsCacheProvider);
  }

  // Calls the constructor directly when the dependencies are already resolved, bypassing the
  // providers.
  public static PlantUsersViewModel newInstance(UserPermissionsRepository userPermissionsRepository,
      PlantsCache plantsCache) {
    return new PlantUsersViewModel(userPermissionsRepository, plantsCache);
  }
}
