/*
 * Adapts AppModule.providesWorkerFactory to Dagger's Factory to produce the DaggerWorkerFactory.
 * It holds the module plus six providers covering storage, weather calculation and timing, the
 * session, plants and app settings. get() resolves all six on every call and passes them to the
 * static helper, which calls the module method and throws if it returns null. A provider that
 * fails stops get() before the module method runs.
 */
package injection.module;

import app.core.AppSettings;

import com.quatefen.solarapp.android.db.DbRepository;
import com.quatefen.solarapp.android.features.weather.WeatherCalculation;
import com.quatefen.solarapp.android.features.weather.WeathersTiming;

import common.repository.PlantsRepository;
import common.user.QuatefenSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import injection.factory.DaggerWorkerFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidesWorkerFactoryFactory implements Factory<DaggerWorkerFactory> {
  private final AppModule module;

  // Each provider is resolved only inside get(), so constructing this factory creates none of its
  // dependencies and it can be wired before they exist.
  private final Provider<DbRepository> dbRepositoryProvider;

  private final Provider<WeatherCalculation> weatherCalculationProvider;

  private final Provider<WeathersTiming> weathersTimingProvider;

  private final Provider<QuatefenSession> sessionProvider;

  private final Provider<PlantsRepository> plantsRepositoryProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public AppModule_ProvidesWorkerFactoryFactory(AppModule module,
      Provider<DbRepository> dbRepositoryProvider,
      Provider<WeatherCalculation> weatherCalculationProvider,
      Provider<WeathersTiming> weathersTimingProvider, Provider<QuatefenSession> sessionProvider,
      Provider<PlantsRepository> plantsRepositoryProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.module = module;
    this.dbRepositoryProvider = dbRepositoryProvider;
    this.weatherCalculationProvider = weatherCalculationProvider;
    this.weathersTimingProvider = weathersTimingProvider;
    this.sessionProvider = sessionProvider;
    this.plantsRepositoryProvider = plantsRepositoryProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public DaggerWorkerFactory get() {
    // Arguments are resolved fresh on every call, in the order both the static helper and the
    // module method expect.
    return providesWorkerFactory(module, dbRepositoryProvider.get(), weatherCalculationProvider.get(), weathersTimingProvider.get(), sessionProvider.get(), plantsRepositoryProvider.get(), appSettingsProvider.get());
  }

  public static AppModule_ProvidesWorkerFactoryFactory create(AppModule module,
      Provider<DbRepository> dbRepositoryProvider,
      Provider<WeatherCalculation> weatherCalculationProvider,
      Provider<WeathersTiming> weathersTimingProvider, Provider<QuatefenSession> sessionProvider,
      Provider<PlantsRepository> plantsRepositoryProvider,
      Provider<AppSettings> appSettingsProvider) {
    return new AppModule_ProvidesWorkerFactoryFactory(module, dbRepositoryProvider, weatherCalculationProvider, weathersTimingProvider, sessionProvider, plantsRepositoryProvider, appSettingsProvider);
  }

  public static DaggerWorkerFactory providesWorkerFactory(AppModule instance,
      DbRepository dbRepository, WeatherCalculation weatherCalculation,
      WeathersTiming weathersTiming, QuatefenSession session, PlantsRepository plantsRepository,
      AppSettings appSettings) {
    // Throws if the module returns null, so callers never receive a null worker factory.
    return Preconditions.checkNotNullFromProvides(instance.providesWorkerFactory(dbRepository, weatherCalculation, weathersTiming, session, plantsRepository, appSettings));
  }
}
