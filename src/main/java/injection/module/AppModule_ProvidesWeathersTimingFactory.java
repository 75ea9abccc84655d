/*
 * Adapts AppModule.providesWeathersTiming to Dagger's Factory. get() resolves the application
 * Context and hands it with the module to the static helper, which calls the module method and
 * throws on a null result.
 */
package injection.module;

import android.content.Context;

import com.quatefen.solarapp.android.features.weather.WeathersTiming;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidesWeathersTimingFactory implements Factory<WeathersTiming> {
  private final AppModule module;

  private final Provider<Context> appContextProvider;

  public AppModule_ProvidesWeathersTimingFactory(AppModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public WeathersTiming get() {
    return providesWeathersTiming(module, appContextProvider.get());
  }

  public static AppModule_ProvidesWeathersTimingFactory create(AppModule module,
      Provider<Context> appContextProvider) {
    return new AppModule_ProvidesWeathersTimingFactory(module, appContextProvider);
  }

  // Static, so callers that already hold a Context can get a WeathersTiming without a factory
  // instance.
  public static WeathersTiming providesWeathersTiming(AppModule instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.providesWeathersTiming(appContext));
  }
}
