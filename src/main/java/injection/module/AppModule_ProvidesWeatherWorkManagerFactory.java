/*
 * Adapts AppModule.providesWeatherWorkManager to Dagger's Factory. get() resolves a WeathersTiming
 * and an application Context from their providers and passes them, with the stored module, to the
 * static helper. The helper calls the module method and throws if it returns null, and each get()
 * call runs the module method again.
 */
package injection.module;

import android.content.Context;

import com.quatefen.solarapp.android.features.weather.WeatherWorkManager;
import com.quatefen.solarapp.android.features.weather.WeathersTiming;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidesWeatherWorkManagerFactory implements Factory<WeatherWorkManager> {
  private final AppModule module;

  private final Provider<WeathersTiming> weathersTimingProvider;

  private final Provider<Context> appContextProvider;

  public AppModule_ProvidesWeatherWorkManagerFactory(AppModule module,
      Provider<WeathersTiming> weathersTimingProvider, Provider<Context> appContextProvider) {
    this.module = module;
    this.weathersTimingProvider = weathersTimingProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public WeatherWorkManager get() {
    return providesWeatherWorkManager(module, weathersTimingProvider.get(), appContextProvider.get());
  }

  public static AppModule_ProvidesWeatherWorkManagerFactory create(AppModule module,
      Provider<WeathersTiming> weathersTimingProvider, Provider<Context> appContextProvider) {
    return new AppModule_ProvidesWeatherWorkManagerFactory(module, weathersTimingProvider, appContextProvider);
  }

  public static WeatherWorkManager providesWeatherWorkManager(AppModule instance,
      WeathersTiming weathersTiming, Context appContext) {
    // The module receives the timing first and the context second, the same order in which get()
    // resolves them.
    return Preconditions.checkNotNullFromProvides(instance.providesWeatherWorkManager(weathersTiming, appContext));
  }
}
