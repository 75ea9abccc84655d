/*
 * Supplies a Geocoder by taking a Context from the held provider and passing it to
 * LocationModule's providesGeocoder method. The static helper lets callers that already hold a
 * Context skip the provider object.
 */
package com.quatefen.solarapp.plant_create_or_edit.di;

import android.content.Context;
import android.location.Geocoder;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvidesGeocoderFactory implements Provider<Geocoder> {
  private final LocationModule module;

  private final Provider<Context> appContextProvider;

  public LocationModule_ProvidesGeocoderFactory(LocationModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public Geocoder get() {
    return providesGeocoder(module, appContextProvider.get());
  }

  public static LocationModule_ProvidesGeocoderFactory create(LocationModule module,
      Provider<Context> appContextProvider) {
    return new LocationModule_ProvidesGeocoderFactory(module, appContextProvider);
  }

  public static Geocoder providesGeocoder(LocationModule instance, Context appContext) {
    // If the module method returns null, this throws a NullPointerException, so consumers never
    // receive a null Geocoder.
    return Preconditions.checkNotNullFromProvides(instance.providesGeocoder(appContext));
  }
}
