/*
 * Builds AddPlantUserViewModel instances for Dagger from two providers, a user permissions
 * repository and a plants cache. Each get() call asks both providers for a value and passes them
 * to newInstance, so every call makes a new view model. The providers decide whether the values
 * they return are shared between calls.
 */
package com.quatefen.solarapp.plant_users.screens.add;

import app.core.plant.PlantsCache;

import common.userPermissions.UserPermissionsRepository;

import javax.inject.Provider;

public final class AddPlantUserViewModel_Factory implements Provider<AddPlantUserViewModel> {
  private final Provider<UserPermissionsRepository> userPermissionsRepositoryProvider;

  private final Provider<PlantsCache> plantsCacheProvider;

  public AddPlantUserViewModel_Factory(
      Provider<UserPermissionsRepository> userPermissionsRepositoryProvider,
      Provider<PlantsCache> plantsCacheProvider) {
    this.userPermissionsRepositoryProvider = userPermissionsRepositoryProvider;
    this.plantsCacheProvider = plantsCacheProvider;
  }

  @Override
  public AddPlantUserViewModel get() {
    // The providers are read in constructor-argument order: the permissions repository first, then
    // the plants cache.
    return newInstance(userPermissionsRepositoryProvider.get(), plantsCacheProvider.get());
  }

  public static AddPlantUserViewModel_Factory create(
      Provider<UserPermissionsRepository> userPermissionsRepositoryProvider,
      Provider<PlantsCache> plantsCacheProvider) {
    return new AddPlantUserViewModel_Factory(userPermissionsRepositoryProvider, plantsCacheProvider);
  }

  public static AddPlantUserViewModel newInstance(
      UserPermissionsRepository userPermissionsRepository, PlantsCache plantsCache) {
    return new AddPlantUserViewModel(userPermissionsRepository, plantsCache);
  }
}
