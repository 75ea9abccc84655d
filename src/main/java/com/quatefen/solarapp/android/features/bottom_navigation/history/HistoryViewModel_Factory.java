/*
 * Creates HistoryViewModel instances from five dependencies: network and simulation repositories,
 * the simulation singleton, app settings and the plants cache. The constructor and create() only
 * keep the providers; get() resolves all five at call time and hands them to newInstance, which
 * invokes the view model constructor in the same argument order. Each get() call therefore yields
 * a separate view model.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.history;

import app.core.AppSettings;
import app.core.plant.PlantsCache;

import com.quatefen.solarapp.android.widget.simulation.SimulationSingleton;

import common.repository.NetworkRepository;
import common.repository.SimulationRepository;

import javax.inject.Provider;

public final class HistoryViewModel_Factory implements Provider<HistoryViewModel> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<SimulationRepository> simulationRepositoryProvider;

  private final Provider<SimulationSingleton> simulationSingletonProvider;

  private final Provider<AppSettings> settingsProvider;

  private final Provider<PlantsCache> plantsCacheProvider;

  public HistoryViewModel_Factory(Provider<NetworkRepository> networkRepositoryProvider,
      Provider<SimulationRepository> simulationRepositoryProvider,
      Provider<SimulationSingleton> simulationSingletonProvider,
      Provider<AppSettings> settingsProvider, Provider<PlantsCache> plantsCacheProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.simulationRepositoryProvider = simulationRepositoryProvider;
    this.simulationSingletonProvider = simulationSingletonProvider;
    this.settingsProvider = settingsProvider;
    this.plantsCacheProvider = plantsCacheProvider;
  }

  @Override
  public HistoryViewModel get() {
    // Providers are resolved left to right, in the order newInstance expects; if one throws,
    // construction stops before any view model exists.
    return newInstance(networkRepositoryProvider.get(), simulationRepositoryProvider.get(), simulationSingletonProvider.get(), settingsProvider.get(), plantsCacheProvider.get());
  }

  /**
   * Returns a new factory on every call; unlike AuthenticationCache_Factory there is no shared
   * instance, because this factory holds its own providers.
   */
  public static HistoryViewModel_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<SimulationRepository> simulationRepositoryProvider,
      Provider<SimulationSingleton> simulationSingletonProvider,
      Provider<AppSettings> settingsProvider, Provider<PlantsCache> plantsCacheProvider) {
    return new HistoryViewModel_Factory(networkRepositoryProvider, simulationRepositoryProvider, simulationSingletonProvider, settingsProvider, plantsCacheProvider);
  }

  /**
   * Static so callers holding concrete values can build the view model without any providers.
   */
  public static HistoryViewModel newInstance(NetworkRepository networkRepository,
      SimulationRepository simulationRepository, SimulationSingleton simulationSingleton,
      AppSettings settings, PlantsCache plantsCache) {
    return new HistoryViewModel(networkRepository, simulationRepository, simulationSingleton, settings, plantsCache);
  }
}
