/*
 * Builds WeatherController instances for Dagger. get() pulls a DbRepository and a PlantsCache from
 * the stored providers and hands them to newInstance, which calls the constructor. No instance is
 * kept here, so each get() call asks both providers again and yields a new controller; any reuse
 * depends on the providers passed in.
 */
package com.quatefen.solarapp.android.features.weather;

import app.core.plant.PlantsCache;

import com.quatefen.solarapp.android.db.DbRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WeatherController_Factory implements Factory<WeatherController> {
  private final Provider<DbRepository> dbRepositoryProvider;

  private final Provider<PlantsCache> plantsCacheProvider;

  public WeatherController_Factory(Provider<DbRepository> dbRepositoryProvider,
      Provider<PlantsCache> plantsCacheProvider) {
    this.dbRepositoryProvider = dbRepositoryProvider;
    this.plantsCacheProvider = plantsCacheProvider;
  }

  @Override
  public WeatherController get() {
    return newInstance(dbRepositoryProvider.get(), plantsCacheProvider.get());
  }

  public static WeatherController_Factory create(Provider<DbRepository> dbRepositoryProvider,
      Provider<PlantsCache> plantsCacheProvider) {
    return new WeatherController_Factory(dbRepositoryProvider, plantsCacheProvider);
  }

  public static WeatherController newInstance(DbRepository dbRepository, PlantsCache plantsCache) {
    return new WeatherController(dbRepository, plantsCache);
  }
}
