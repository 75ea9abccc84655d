/*
 * Creates PlantListProViewModel instances for Dagger from three stored providers: an inverters
 * repository, a plants cache and a plants search. The constructor only keeps the providers. Each
 * get call asks all three for a value and passes the results to newInstance, which calls the view
 * model constructor in the same argument order.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list;

import app.core.plant.PlantsCache;

import com.quatefen.solarapp.navigation_drawer.plants_list.PlantsSearch;

import common.repository.InvertersRepository;

import javax.inject.Provider;

public final class PlantListProViewModel_Factory implements Provider<PlantListProViewModel> {
  private final Provider<InvertersRepository> invertersRepositoryProvider;

  private final Provider<PlantsCache> plantsCacheProvider;

  private final Provider<PlantsSearch> plantsSearchProvider;

  public PlantListProViewModel_Factory(
      Provider<InvertersRepository> invertersRepositoryProvider,
      Provider<PlantsCache> plantsCacheProvider, Provider<PlantsSearch> plantsSearchProvider) {
    this.invertersRepositoryProvider = invertersRepositoryProvider;
    this.plantsCacheProvider = plantsCacheProvider;
    this.plantsSearchProvider = plantsSearchProvider;
  }

  @Override
  public PlantListProViewModel get() {
    // The providers are queried on every call, so whether two view models share a repository,
    // cache or search object depends on how each provider is scoped.
    return newInstance(invertersRepositoryProvider.get(), plantsCacheProvider.get(), plantsSearchProvider.get());
  }

  public static PlantListProViewModel_Factory create(
      Provider<InvertersRepository> invertersRepositoryProvider,
      Provider<PlantsCache> plantsCacheProvider, Provider<PlantsSearch> plantsSearchProvider) {
    return new PlantListProViewModel_Factory(invertersRepositoryProvider, plantsCacheProvider, plantsSearchProvider);
  }

  /**
   * Static entry that builds the view model from ready values, with no providers involved.
   */
  public static PlantListProViewModel newInstance(InvertersRepository invertersRepository,
      PlantsCache plantsCache, PlantsSearch plantsSearch) {
    return new PlantListProViewModel(invertersRepository, plantsCache, plantsSearch);
  }
}
