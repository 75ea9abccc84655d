/*
 * Supplies Achievements objects through Dagger's Factory interface. get() takes a DbRepository
 * from its provider and passes it to AppModule's providesAchievements$app_release. The static
 * create and provides methods let other wiring build the factory, or call the module directly,
 * without going through get().
 */
package injection.module;

import com.quatefen.solarapp.android.achievements.Achievements;
import com.quatefen.solarapp.android.db.DbRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesAchievements$app_releaseFactory implements Factory<Achievements> {
  private final AppModule module;

  private final Provider<DbRepository> dbRepositoryProvider;

  public AppModule_ProvidesAchievements$app_releaseFactory(
      AppModule module, Provider<DbRepository> dbRepositoryProvider) {
    this.module = module;
    this.dbRepositoryProvider = dbRepositoryProvider;
  }

  @Override
  public Achievements get() {
    // A DbRepository is requested on every call and nothing is cached here, so whether callers
    // share one instance depends on the scoping of the Provider passed in.
    return providesAchievements$app_release(module, dbRepositoryProvider.get());
  }

  public static AppModule_ProvidesAchievements$app_releaseFactory create(
      AppModule module, Provider<DbRepository> dbRepositoryProvider) {
    return new AppModule_ProvidesAchievements$app_releaseFactory(module, dbRepositoryProvider);
  }

  public static Achievements providesAchievements$app_release(
      AppModule instance, DbRepository dbRepository) {
    // A null return from the module method becomes a NullPointerException at this point, so an
    // injected Achievements is never null.
    return Preconditions.checkNotNullFromProvides(
        instance.providesAchievements$app_release(dbRepository));
  }
}
