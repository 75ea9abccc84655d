/*
 * Supplies a UserReadNewsDao that the module obtains from the Db resolved in get(). The static
 * helper makes the module call and turns a null DAO into an exception.
 */
package injection.module;

import com.quatefen.solarapp.android.db.Db;
import com.quatefen.solarapp.android.db.dao.UserReadNewsDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesUserReadNewsDao$app_prodReleaseFactory implements Provider<UserReadNewsDao> {
  private final AppModule module;
  private final Provider<Db> dbProvider;

  public AppModule_ProvidesUserReadNewsDao$app_prodReleaseFactory(AppModule module, Provider<Db> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public UserReadNewsDao get() {
    // Each call asks the Db provider again before calling the module.
    return providesUserReadNewsDao$app_prodRelease(module, dbProvider.get());
  }

  public static UserReadNewsDao providesUserReadNewsDao$app_prodRelease(AppModule module, Db db) {
    return Preconditions.checkNotNullFromProvides(module.provideUserReadNewsDao(db));
  }
}
