/*
 * Builds PlantsCache objects from the app settings and the plants repository. get() fetches both
 * values from their providers in constructor order and calls newInstance. create wraps the two
 * providers in a factory that can be asked repeatedly. Each get() yields a new cache object, so
 * sharing one cache across the app depends on how the binding is scoped.
 */
package app.core.plant;

import app.core.AppSettings;

import common.repository.PlantsRepository;

import javax.inject.Provider;

public final class PlantsCache_Factory implements Provider {
  private final Provider<AppSettings> settingsProvider;

  private final Provider<PlantsRepository> plantsRepositoryProvider;

  public PlantsCache_Factory(Provider<AppSettings> settingsProvider,
      Provider<PlantsRepository> plantsRepositoryProvider) {
    this.settingsProvider = settingsProvider;
    this.plantsRepositoryProvider = plantsRepositoryProvider;
  }

  @Override
  public PlantsCache get() {
    return newInstance(settingsProvider.get(), plantsRepositoryProvider.get());
  }

  public static PlantsCache_Factory create(Provider<AppSettings> settingsProvider,
      Provider<PlantsRepository> plantsRepositoryProvider) {
    return new PlantsCache_Factory(settingsProvider, plantsRepositoryProvider);
  }

  public static PlantsCache newInstance(AppSettings settings,
      PlantsRepository plantsRepository) {
    return new PlantsCache(settings, plantsRepository);
  }
}
