/*
 * Supplies a DbRepository for injection. get() pulls a Db from its provider and hands it to the
 * module's provideDbRepository through the static helper, which uses Dagger's not-null check to
 * reject a null result.
 */
package injection.module;

import com.quatefen.solarapp.android.db.Db;
import com.quatefen.solarapp.android.db.DbRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesRepository$app_prodReleaseFactory implements Provider<DbRepository> {
  private final AppModule module;
  private final Provider<Db> dbProvider;

  public AppModule_ProvidesRepository$app_prodReleaseFactory(AppModule module, Provider<Db> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public DbRepository get() {
    // Nothing is cached here: every call resolves a Db and asks the module again.
    return providesRepository$app_prodRelease(module, dbProvider.get());
  }

  public static DbRepository providesRepository$app_prodRelease(AppModule module, Db db) {
    return Preconditions.checkNotNullFromProvides(module.provideDbRepository(db));
  }
}
