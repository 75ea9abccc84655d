/*
 * Sets the plants cache and the plant search on a PlantsViewModel that already exists. Two
 * providers are stored at construction and read on each injectMembers() call. Each value then goes
 * to a static setter that assigns the view model's field directly.
 */
package com.quatefen.solarapp.android.plant;

import app.core.plant.PlantsCache;

import com.quatefen.solarapp.navigation_drawer.plants_list.PlantsSearch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlantsViewModel_MembersInjector implements MembersInjector<PlantsViewModel> {
  private final Provider<PlantsCache> plantsCacheProvider;

  private final Provider<PlantsSearch> plantsSearchProvider;

  public PlantsViewModel_MembersInjector(Provider<PlantsCache> plantsCacheProvider,
      Provider<PlantsSearch> plantsSearchProvider) {
    this.plantsCacheProvider = plantsCacheProvider;
    this.plantsSearchProvider = plantsSearchProvider;
  }

  public static MembersInjector<PlantsViewModel> create(Provider<PlantsCache> plantsCacheProvider,
      Provider<PlantsSearch> plantsSearchProvider) {
    return new PlantsViewModel_MembersInjector(plantsCacheProvider, plantsSearchProvider);
  }

  @Override
  public void injectMembers(PlantsViewModel instance) {
    injectPlantsCache(instance, plantsCacheProvider.get());
    injectPlantsSearch(instance, plantsSearchProvider.get());
  }

  public static void injectPlantsCache(PlantsViewModel instance, PlantsCache plantsCache) {
    // A direct field write, so the field must stay visible within this package.
    instance.plantsCache = plantsCache;
  }

  public static void injectPlantsSearch(PlantsViewModel instance, PlantsSearch plantsSearch) {
    instance.plantsSearch = plantsSearch;
  }
}
