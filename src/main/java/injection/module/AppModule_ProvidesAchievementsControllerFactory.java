/*
 * Produces AchievementsController instances. get() asks the stored DbRepository provider for a
 * repository and passes it to AppModule's providesAchievementsController. The static create builds
 * the factory, and the static provides method runs the module call directly.
 */
package injection.module;

import com.quatefen.solarapp.android.controllers.AchievementsController;
import com.quatefen.solarapp.android.db.DbRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesAchievementsControllerFactory implements Factory<AchievementsController> {
  private final AppModule module;

  private final Provider<DbRepository> dbRepositoryProvider;

  public AppModule_ProvidesAchievementsControllerFactory(
      AppModule module, Provider<DbRepository> dbRepositoryProvider) {
    this.module = module;
    this.dbRepositoryProvider = dbRepositoryProvider;
  }

  @Override
  public AchievementsController get() {
    // Each get() makes a fresh provider request, so the controller is only a single shared object
    // if the provider or the component caches it.
    return providesAchievementsController(module, dbRepositoryProvider.get());
  }

  public static AppModule_ProvidesAchievementsControllerFactory create(
      AppModule module, Provider<DbRepository> dbRepositoryProvider) {
    return new AppModule_ProvidesAchievementsControllerFactory(module, dbRepositoryProvider);
  }

  public static AchievementsController providesAchievementsController(
      AppModule instance, DbRepository dbRepository) {
    // A null result from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesAchievementsController(dbRepository));
  }
}
