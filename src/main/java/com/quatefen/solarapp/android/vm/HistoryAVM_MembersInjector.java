/*
 * Fills five fields of a HistoryAVM: a network repository, a simulation repository, a simulation
 * singleton and two AppSettings references. Each injectMembers call takes one value from each
 * provider and assigns it through the matching static setter. The AppSettings providers are
 * separate, so the settings and appSettings fields hold whatever each provider returns.
 */
package com.quatefen.solarapp.android.vm;

import com.quatefen.solarapp.android.user.AppSettings;
import com.quatefen.solarapp.android.widget.simulation.SimulationSingleton;

import common.repository.NetworkRepository;
import common.repository.SimulationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryAVM_MembersInjector implements MembersInjector<HistoryAVM> {
  private final Provider<NetworkRepository> repositoryProvider;

  private final Provider<SimulationRepository> simulationRepositoryProvider;

  private final Provider<AppSettings> settingsProvider;

  private final Provider<SimulationSingleton> simulationSingletonProvider;

  /**
   * A second AppSettings provider, held apart from settingsProvider. The two fields it feeds are
   * only the same object if both providers return the same instance.
   */
  private final Provider<AppSettings> appSettingsProvider;

  public HistoryAVM_MembersInjector(Provider<NetworkRepository> repositoryProvider,
      Provider<SimulationRepository> simulationRepositoryProvider,
      Provider<AppSettings> settingsProvider,
      Provider<SimulationSingleton> simulationSingletonProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.simulationRepositoryProvider = simulationRepositoryProvider;
    // The constructor only stores the providers; no provider is called until injectMembers runs.
    this.settingsProvider = settingsProvider;
    this.simulationSingletonProvider = simulationSingletonProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  public static MembersInjector<HistoryAVM> create(
      Provider<NetworkRepository> repositoryProvider,
      Provider<SimulationRepository> simulationRepositoryProvider,
      Provider<AppSettings> settingsProvider,
      Provider<SimulationSingleton> simulationSingletonProvider,
      Provider<AppSettings> appSettingsProvider) {
    return new HistoryAVM_MembersInjector(repositoryProvider, simulationRepositoryProvider, settingsProvider, simulationSingletonProvider, appSettingsProvider);
  }

  @Override
  public void injectMembers(HistoryAVM instance) {
    // Five provider calls, in field order. An exception from any provider leaves the later fields
    // unset.
    injectRepository(instance, repositoryProvider.get());
    injectSimulationRepository(instance, simulationRepositoryProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectSimulationSingleton(instance, simulationSingletonProvider.get());
    // Called after injectSettings, so settings and appSettings are filled by separate get calls.
    injectAppSettings(instance, appSettingsProvider.get());
  }

  public static void injectRepository(HistoryAVM instance, NetworkRepository repository) {
    instance.repository = repository;
  }

  public static void injectSimulationRepository(HistoryAVM instance,
      SimulationRepository simulationRepository) {
    instance.simulationRepository = simulationRepository;
  }

  public static void injectSettings(HistoryAVM instance, AppSettings settings) {
    // Writes the settings field; appSettings is written separately by injectAppSettings.
    instance.settings = settings;
  }

  public static void injectSimulationSingleton(HistoryAVM instance,
      SimulationSingleton simulationSingleton) {
    // Plain field write; no check that the value is non-null.
    instance.simulationSingleton = simulationSingleton;
  }

  public static void injectAppSettings(HistoryAVM instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }
}
