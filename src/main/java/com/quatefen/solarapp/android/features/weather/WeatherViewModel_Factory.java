/*
 * Builds WeatherViewModel instances for the dependency graph from two stored providers, a weather
 * repository and a consent service manager. create and the constructor only store them, and get
 * resolves both and passes them to the constructor through newInstance.
 */
package com.quatefen.solarapp.android.features.weather;

import app.core.consent.ConsentServiceManager;

import common.repository.WeatherRepository;

import javax.inject.Provider;

public final class WeatherViewModel_Factory implements Provider<WeatherViewModel> {
  private final Provider<WeatherRepository> weatherRepositoryProvider;

  private final Provider<ConsentServiceManager> consentServiceManagerProvider;

  public WeatherViewModel_Factory(Provider<WeatherRepository> weatherRepositoryProvider,
      Provider<ConsentServiceManager> consentServiceManagerProvider) {
    this.weatherRepositoryProvider = weatherRepositoryProvider;
    this.consentServiceManagerProvider = consentServiceManagerProvider;
  }

  @Override
  public WeatherViewModel get() {
    // The weather repository is resolved before the consent manager, and both are fetched again
    // for each new view model.
    return newInstance(weatherRepositoryProvider.get(), consentServiceManagerProvider.get());
  }

  public static WeatherViewModel_Factory create(
      Provider<WeatherRepository> weatherRepositoryProvider,
      Provider<ConsentServiceManager> consentServiceManagerProvider) {
    return new WeatherViewModel_Factory(weatherRepositoryProvider, consentServiceManagerProvider);
  }

  /**
   * Static path for callers that already hold both dependencies and need no providers.
   */
  public static WeatherViewModel newInstance(WeatherRepository weatherRepository,
      ConsentServiceManager consentServiceManager) {
    return new WeatherViewModel(weatherRepository, consentServiceManager);
  }
}
