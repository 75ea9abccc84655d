/*
 * Fills the injectable fields of an existing PlantCreateOrEditFragment: injectMembers resolves
 * each stored provider once and writes the results through static helpers, in the order
 * repository, permission resolver, cache, session. The helpers assign fields directly, so those
 * fields must be reachable from this package, and each helper can also be called alone to set one
 * dependency.
 */
package com.quatefen.solarapp.plant_create_or_edit;

import app.core.plant.PlantsCache;

import common.model.PlantPermissionResolver;
import common.repository.PlantsRepository;
import common.user.QuatefenSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlantCreateOrEditFragment_MembersInjector implements MembersInjector<PlantCreateOrEditFragment> {
  /**
   * There is one provider per injected field, and none is resolved until injectMembers runs.
   */
  private final Provider<PlantsRepository> plantsRepositoryProvider;

  private final Provider<PlantPermissionResolver> plantPermissionResolverProvider;

  private final Provider<PlantsCache> plantsCacheProvider;

  private final Provider<QuatefenSession> quatefenSessionProvider;

  public PlantCreateOrEditFragment_MembersInjector(
      Provider<PlantsRepository> plantsRepositoryProvider,
      Provider<PlantPermissionResolver> plantPermissionResolverProvider,
      Provider<PlantsCache> plantsCacheProvider, Provider<QuatefenSession> quatefenSessionProvider) {
    this.plantsRepositoryProvider = plantsRepositoryProvider;
    this.plantPermissionResolverProvider = plantPermissionResolverProvider;
    this.plantsCacheProvider = plantsCacheProvider;
    this.quatefenSessionProvider = quatefenSessionProvider;
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector.
   */
  public static MembersInjector<PlantCreateOrEditFragment> create(
      Provider<PlantsRepository> plantsRepositoryProvider,
      Provider<PlantPermissionResolver> plantPermissionResolverProvider,
      Provider<PlantsCache> plantsCacheProvider, Provider<QuatefenSession> quatefenSessionProvider) {
    return new PlantCreateOrEditFragment_MembersInjector(plantsRepositoryProvider,
        plantPermissionResolverProvider, plantsCacheProvider, quatefenSessionProvider);
  }

  @Override
  public void injectMembers(PlantCreateOrEditFragment instance) {
    // Providers are resolved on every call, so two injected fragments receive separate objects
    // unless a provider is scoped.
    injectPlantsRepository(instance, plantsRepositoryProvider.get());
    injectPlantPermissionResolver(instance, plantPermissionResolverProvider.get());
    injectPlantsCache(instance, plantsCacheProvider.get());
    injectQuatefenSession(instance, quatefenSessionProvider.get());
  }

  /**
   * Each helper overwrites its field with no null check, so a null argument leaves the field null.
   */
  public static void injectQuatefenSession(PlantCreateOrEditFragment instance,
      QuatefenSession quatefenSession) {
    instance.quatefenSession = quatefenSession;
  }

  public static void injectPlantPermissionResolver(PlantCreateOrEditFragment instance,
      PlantPermissionResolver plantPermissionResolver) {
    instance.plantPermissionResolver = plantPermissionResolver;
  }

  public static void injectPlantsCache(PlantCreateOrEditFragment instance,
      PlantsCache plantsCache) {
    instance.plantsCache = plantsCache;
  }

  public static void injectPlantsRepository(PlantCreateOrEditFragment instance,
      PlantsRepository plantsRepository) {
    instance.plantsRepository = plantsRepository;
  }
}
