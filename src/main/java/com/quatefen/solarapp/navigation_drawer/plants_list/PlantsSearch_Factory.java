/*
 * Builds PlantsSearch objects for dependency injection: get() pulls an AppSettings and a
 * PlantsRepository from the two stored providers and hands them to newInstance, which calls the
 * constructor directly.
 */
package com.quatefen.solarapp.navigation_drawer.plants_list;

import app.core.AppSettings;

import common.repository.PlantsRepository;

import javax.inject.Provider;

public final class PlantsSearch_Factory implements Provider<PlantsSearch> {
  private final Provider<AppSettings> settingsProvider;

  private final Provider<PlantsRepository> plantsRepositoryProvider;

  public PlantsSearch_Factory(Provider<AppSettings> settingsProvider,
      Provider<PlantsRepository> plantsRepositoryProvider) {
    this.settingsProvider = settingsProvider;
    this.plantsRepositoryProvider = plantsRepositoryProvider;
  }

  @Override
  public PlantsSearch get() {
    // Both providers are resolved again on every call, so whether instances are shared depends on
    // how those providers are bound.
    return newInstance(settingsProvider.get(), plantsRepositoryProvider.get());
  }

  public static PlantsSearch_Factory create(Provider<AppSettings> settingsProvider,
      Provider<PlantsRepository> plantsRepositoryProvider) {
    return new PlantsSearch_Factory(settingsProvider, plantsRepositoryProvider);
  }

  public static PlantsSearch newInstance(AppSettings settings, PlantsRepository plantsRepository) {
    return new PlantsSearch(settings, plantsRepository);
  }
}
