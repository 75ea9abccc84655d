/*
 * Builds PlantLocationViewModel instances from three providers. get() resolves a PlantsCache, a
 * Geocoder and a SavedStateHandle and passes them to newInstance, which calls the constructor.
 */
package com.quatefen.solarapp.plant_create_or_edit.location;

import android.location.Geocoder;

import androidx.lifecycle.SavedStateHandle;

import app.core.plant.PlantsCache;

import javax.inject.Provider;

public final class PlantLocationViewModel_Factory implements Provider<PlantLocationViewModel> {
  private final Provider<PlantsCache> plantsCacheProvider;

  private final Provider<Geocoder> geocoderProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public PlantLocationViewModel_Factory(Provider<PlantsCache> plantsCacheProvider,
      Provider<Geocoder> geocoderProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.plantsCacheProvider = plantsCacheProvider;
    this.geocoderProvider = geocoderProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PlantLocationViewModel get() {
    // Each call resolves all three dependencies again and constructs a new view model. Whether
    // those dependencies are shared depends on how their providers are bound.
    return newInstance(plantsCacheProvider.get(), geocoderProvider.get(), savedStateHandleProvider.get());
  }

  public static PlantLocationViewModel_Factory create(Provider<PlantsCache> plantsCacheProvider,
      Provider<Geocoder> geocoderProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PlantLocationViewModel_Factory(plantsCacheProvider, geocoderProvider, savedStateHandleProvider);
  }

  /**
   * The argument order must match the constructor's parameter order.
   */
  public static PlantLocationViewModel newInstance(PlantsCache plantsCache, Geocoder geocoder,
      SavedStateHandle savedStateHandle) {
    return new PlantLocationViewModel(plantsCache, geocoder, savedStateHandle);
  }
}
