package injection.module;

import com.quatefen.solarapp.android.db.Db;
import com.quatefen.solarapp.android.db.dao.UserReadNewsDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesUserReadNewsDao$app_prodReleaseFactory implements Provider<UserReadNewsDao> {
  /**
   * Obtains the news-read DAO from the shared Db through the module; a null DAO throws instead of
   * being injected.
   */
  public static UserReadNewsDao providesUserReadNewsDao$app_prodRelease(AppModule module, Db db) {
    return Preconditions.checkNotNullFromProvides(module.provideUserReadNewsDao(db));
  }
}
