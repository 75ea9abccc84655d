/*
 * Supplies InvertersListViewModel instances to Dagger. Each is built from a PlantsCache obtained
 * through the provider kept from construction.
 */
package com.quatefen.solarapp.android.features_pro.inverters_list;

import app.core.plant.PlantsCache;

import javax.inject.Provider;

public final class InvertersListViewModel_Factory implements Provider<InvertersListViewModel> {
  private final Provider<PlantsCache> plantsCacheProvider;

  public InvertersListViewModel_Factory(Provider<PlantsCache> plantsCacheProvider) {
    this.plantsCacheProvider = plantsCacheProvider;
  }

  @Override
  public InvertersListViewModel get() {
    // The cache is fetched on every get, so the provider's scoping decides whether separate view
    // models see the same cache object.
    return newInstance(plantsCacheProvider.get());
  }

  public static InvertersListViewModel_Factory create(
      Provider<PlantsCache> plantsCacheProvider) {
    return new InvertersListViewModel_Factory(plantsCacheProvider);
  }

  public static InvertersListViewModel newInstance(PlantsCache plantsCache) {
    return new InvertersListViewModel(plantsCache);
  }
}
