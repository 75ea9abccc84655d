/*
 * Constructs an InvertersController from an inverters repository, a yield repository and the
 * plants cache. get resolves the three providers in that order and passes the results to
 * newInstance, which calls the constructor, so each get call produces a separate controller.
 * create stores the providers without resolving them.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.home.controllers;

import app.core.plant.PlantsCache;

import common.repository.InvertersRepository;
import common.repository.YieldRepository;

import javax.inject.Provider;

public final class InvertersController_Factory implements Provider<InvertersController> {
  private final Provider<InvertersRepository> invertersRepositoryProvider;

  private final Provider<YieldRepository> yieldRepositoryProvider;

  private final Provider<PlantsCache> plantsCacheProvider;

  public InvertersController_Factory(Provider<InvertersRepository> invertersRepositoryProvider,
      Provider<YieldRepository> yieldRepositoryProvider,
      Provider<PlantsCache> plantsCacheProvider) {
    this.invertersRepositoryProvider = invertersRepositoryProvider;
    this.yieldRepositoryProvider = yieldRepositoryProvider;
    this.plantsCacheProvider = plantsCacheProvider;
  }

  @Override
  public InvertersController get() {
    return newInstance(invertersRepositoryProvider.get(), yieldRepositoryProvider.get(), plantsCacheProvider.get());
  }

  public static InvertersController_Factory create(
      Provider<InvertersRepository> invertersRepositoryProvider,
      Provider<YieldRepository> yieldRepositoryProvider,
      Provider<PlantsCache> plantsCacheProvider) {
    return new InvertersController_Factory(invertersRepositoryProvider, yieldRepositoryProvider, plantsCacheProvider);
  }

  public static InvertersController newInstance(InvertersRepository invertersRepository,
      YieldRepository yieldRepository, PlantsCache plantsCache) {
    // The parameter order follows the InvertersController constructor. Adding or reordering a
    // dependency there needs the same change here, in get and in the field list.
    return new InvertersController(invertersRepository, yieldRepository, plantsCache);
  }
}
