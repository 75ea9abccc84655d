/*
 * Constructs PlantCreateOrEditViewModel with its six dependencies for injection. The factory
 * stores one provider per constructor argument. get() resolves all six in constructor order
 * (plants repository, cache, session, user repository, permission resolver, saved state handle)
 * and calls newInstance, which invokes the constructor directly.
 */
package com.quatefen.solarapp.plant_create_or_edit;

import androidx.lifecycle.SavedStateHandle;

import app.core.plant.PlantsCache;

import common.model.PlantPermissionResolver;
import common.repository.PlantsRepository;
import common.repository.UserRepository;
import common.user.QuatefenSession;

import javax.inject.Provider;

public final class PlantCreateOrEditViewModel_Factory implements Provider<PlantCreateOrEditViewModel> {
  private final Provider<PlantsRepository> plantsRepositoryProvider;

  private final Provider<PlantsCache> plantsCacheProvider;

  private final Provider<QuatefenSession> sessionProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PlantPermissionResolver> plantPermissionResolverProvider;

  /**
   * The SavedStateHandle provider supplies the view model's saved state and is resolved on each
   * get call like the others.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public PlantCreateOrEditViewModel_Factory(Provider<PlantsRepository> plantsRepositoryProvider,
      Provider<PlantsCache> plantsCacheProvider, Provider<QuatefenSession> sessionProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PlantPermissionResolver> plantPermissionResolverProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.plantsRepositoryProvider = plantsRepositoryProvider;
    this.plantsCacheProvider = plantsCacheProvider;
    this.sessionProvider = sessionProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.plantPermissionResolverProvider = plantPermissionResolverProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PlantCreateOrEditViewModel get() {
    // A new view model is built on each call, and Java evaluates the arguments left to right, so
    // the providers are queried in the order listed.
    return newInstance(plantsRepositoryProvider.get(), plantsCacheProvider.get(), sessionProvider.get(), userRepositoryProvider.get(), plantPermissionResolverProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * This is the static counterpart of the constructor and takes the same six providers in the same
   * order; because every provider type differs, a misordered argument fails to compile.
   */
  public static PlantCreateOrEditViewModel_Factory create(
      Provider<PlantsRepository> plantsRepositoryProvider,
      Provider<PlantsCache> plantsCacheProvider, Provider<QuatefenSession> sessionProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PlantPermissionResolver> plantPermissionResolverProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PlantCreateOrEditViewModel_Factory(plantsRepositoryProvider, plantsCacheProvider, sessionProvider, userRepositoryProvider, plantPermissionResolverProvider, savedStateHandleProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the view model without any providers.
   */
  public static PlantCreateOrEditViewModel newInstance(PlantsRepository plantsRepository,
      PlantsCache plantsCache, QuatefenSession session, UserRepository userRepository,
      PlantPermissionResolver plantPermissionResolver, SavedStateHandle savedStateHandle) {
    return new PlantCreateOrEditViewModel(plantsRepository, plantsCache, session, userRepository, plantPermissionResolver, savedStateHandle);
  }
}
