/*
 * Adapts AppModule.providesWeatherCalculation to Dagger's Factory interface. The factory keeps the
 * module instance together with providers for WeatherApi, NetworkRepository and
 * LocationKeysRepository. get() resolves all three on each call and forwards them to the static
 * helper, which calls the module method and rejects a null result. Whether the same
 * WeatherCalculation comes back across calls depends on the module method and on any scoping
 * around this factory.
 */
package injection.module;

import com.quatefen.solarapp.android.features.weather.LocationKeysRepository;
import com.quatefen.solarapp.android.features.weather.WeatherCalculation;
import com.quatefen.solarapp.android.network.WeatherApi;

import common.repository.NetworkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidesWeatherCalculationFactory implements Factory<WeatherCalculation> {
  // The module that the provides method is called on; it is passed in at construction rather than
  // through a provider.
  private final AppModule module;

  private final Provider<WeatherApi> weatherApiProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<LocationKeysRepository> locationKeysRepositoryProvider;

  public AppModule_ProvidesWeatherCalculationFactory(AppModule module,
      Provider<WeatherApi> weatherApiProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<LocationKeysRepository> locationKeysRepositoryProvider) {
    this.module = module;
    this.weatherApiProvider = weatherApiProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.locationKeysRepositoryProvider = locationKeysRepositoryProvider;
  }

  @Override
  public WeatherCalculation get() {
    return providesWeatherCalculation(module, weatherApiProvider.get(), networkRepositoryProvider.get(), locationKeysRepositoryProvider.get());
  }

  public static AppModule_ProvidesWeatherCalculationFactory create(AppModule module,
      Provider<WeatherApi> weatherApiProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<LocationKeysRepository> locationKeysRepositoryProvider) {
    return new AppModule_ProvidesWeatherCalculationFactory(module, weatherApiProvider, networkRepositoryProvider, locationKeysRepositoryProvider);
  }

  public static WeatherCalculation providesWeatherCalculation(AppModule instance,
      WeatherApi weatherApi, NetworkRepository networkRepository,
      LocationKeysRepository locationKeysRepository) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null WeatherCalculation.
    return Preconditions.checkNotNullFromProvides(instance.providesWeatherCalculation(weatherApi, networkRepository, locationKeysRepository));
  }
}
