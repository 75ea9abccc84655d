/*
 * Creates PlantSettingsViewModel objects for dependency injection. get asks the stored PlantsCache
 * provider for a cache and hands it to newInstance, which calls the constructor. create is a
 * static way to build the factory from a provider.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.plant_settings;

import app.core.plant.PlantsCache;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PlantSettingsViewModel_Factory implements Provider<PlantSettingsViewModel> {
  private final Provider<PlantsCache> plantsCacheProvider;

  public PlantSettingsViewModel_Factory(Provider<PlantsCache> plantsCacheProvider) {
    this.plantsCacheProvider = plantsCacheProvider;
  }

  @Override
  public PlantSettingsViewModel get() {
    // The provider is asked again on every call, not once per factory.
    return newInstance(plantsCacheProvider.get());
  }

  public static PlantSettingsViewModel_Factory create(Provider<PlantsCache> plantsCacheProvider) {
    return new PlantSettingsViewModel_Factory(plantsCacheProvider);
  }

  public static PlantSettingsViewModel newInstance(PlantsCache plantsCache) {
    return new PlantSettingsViewModel(plantsCache);
  }
}
