/*
 * Builds PlantUsersViewModel objects from five dependencies: the user-permissions repository, the
 * plants cache, a permission resolver, the plants repository and the data sources. Each dependency
 * has its own provider field. get() calls the providers in constructor order and passes the values
 * to newInstance, which runs the constructor. create assembles a factory from the five providers,
 * while newInstance serves callers that already hold the values. No state is kept beyond the
 * providers, so every get() returns a new view model.
 */
package app.core.plant.users;

import app.core.plant.PlantsCache;

import common.model.UserPermissionResolver;
import common.repository.DataSources;
import common.repository.PlantsRepository;
import common.userPermissions.UserPermissionsRepository;

import javax.inject.Provider;

public final class PlantUsersViewModel_Factory implements Provider {
  private final Provider<UserPermissionsRepository> userPermissionsRepositoryProvider;

  /**
   * PlantsCache is itself built by PlantsCache_Factory from a PlantsRepository, the same type this
   * factory also supplies directly.
   */
  private final Provider<PlantsCache> plantsCacheProvider;

  private final Provider<UserPermissionResolver> userPermissionResolverProvider;

  private final Provider<PlantsRepository> plantsRepositoryProvider;

  private final Provider<DataSources> dataSourcesProvider;

  public PlantUsersViewModel_Factory(
      Provider<UserPermissionsRepository> userPermissionsRepositoryProvider,
      Provider<PlantsCache> plantsCacheProvider,
      Provider<UserPermissionResolver> userPermissionResolverProvider,
      Provider<PlantsRepository> plantsRepositoryProvider,
      Provider<DataSources> dataSourcesProvider) {
    this.userPermissionsRepositoryProvider = userPermissionsRepositoryProvider;
    this.plantsCacheProvider = plantsCacheProvider;
    this.userPermissionResolverProvider = userPermissionResolverProvider;
    this.plantsRepositoryProvider = plantsRepositoryProvider;
    this.dataSourcesProvider = dataSourcesProvider;
  }

  @Override
  public PlantUsersViewModel get() {
    // Providers are called left to right to match the constructor's parameters. The cache and the
    // view model each get a PlantsRepository from a provider, so whether both see the same
    // repository instance depends on that binding's scope.
    return newInstance(userPermissionsRepositoryProvider.get(), plantsCacheProvider.get(), userPermissionResolverProvider.get(), plantsRepositoryProvider.get(), dataSourcesProvider.get());
  }

  public static PlantUsersViewModel_Factory create(
      Provider<UserPermissionsRepository> userPermissionsRepositoryProvider,
      Provider<PlantsCache> plantsCacheProvider,
      Provider<UserPermissionResolver> userPermissionResolverProvider,
      Provider<PlantsRepository> plantsRepositoryProvider,
      Provider<DataSources> dataSourcesProvider) {
    return new PlantUsersViewModel_Factory(userPermissionsRepositoryProvider, plantsCacheProvider, userPermissionResolverProvider, plantsRepositoryProvider, dataSourcesProvider);
  }

  public static PlantUsersViewModel newInstance(
      UserPermissionsRepository userPermissionsRepository, PlantsCache plantsCache,
      UserPermissionResolver userPermissionResolver, PlantsRepository plantsRepository,
      DataSources dataSources) {
    return new PlantUsersViewModel(userPermissionsRepository, plantsCache, userPermissionResolver, plantsRepository, dataSources);
  }
}
