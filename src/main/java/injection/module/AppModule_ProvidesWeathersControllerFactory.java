/*
 * Produces WeatherController instances from a DbRepository. get() fetches the repository from its
 * provider and passes it to AppModule's providesWeathersController. The static create builds the
 * factory, and the static provides method calls the module directly.
 */
package injection.module;

import com.quatefen.solarapp.android.controllers.WeatherController;
import com.quatefen.solarapp.android.db.DbRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesWeathersControllerFactory implements Factory<WeatherController> {
  private final AppModule module;

  private final Provider<DbRepository> dbRepositoryProvider;

  public AppModule_ProvidesWeathersControllerFactory(
      AppModule module, Provider<DbRepository> dbRepositoryProvider) {
    this.module = module;
    this.dbRepositoryProvider = dbRepositoryProvider;
  }

  @Override
  public WeatherController get() {
    // The DbRepository is requested each time get() runs, so its sharing is decided by the
    // provider's scope.
    return providesWeathersController(module, dbRepositoryProvider.get());
  }

  public static AppModule_ProvidesWeathersControllerFactory create(
      AppModule module, Provider<DbRepository> dbRepositoryProvider) {
    return new AppModule_ProvidesWeathersControllerFactory(module, dbRepositoryProvider);
  }

  public static WeatherController providesWeathersController(
      AppModule instance, DbRepository dbRepository) {
    // A null return from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesWeathersController(dbRepository));
  }
}
