package injection.module;

import com.quatefen.solarapp.android.db.Db;
import com.quatefen.solarapp.android.db.DbRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesRepository$app_prodReleaseFactory implements Provider<DbRepository> {
  /**
   * Builds the DbRepository from the given Db by delegating to the module; a null result throws
   * instead of being injected.
   */
  public static DbRepository providesRepository$app_prodRelease(AppModule module, Db db) {
    return Preconditions.checkNotNullFromProvides(module.provideDbRepository(db));
  }
}
