package injection.module;

import com.quatefen.solarapp.common.Database;
import com.squareup.sqldelight.db.SqlDriver;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesCacheDatabase$app_prodReleaseFactory implements Provider<Database> {
  /**
   * Wraps the SqlDriver in the cache Database; the API level and feature flag repositories depend
   * on it, and a null result throws.
   */
  public static Database providesCacheDatabase$app_prodRelease(NetworkModule module, SqlDriver sqlDriver) {
    return Preconditions.checkNotNullFromProvides(module.provideDatabase(sqlDriver));
  }
}
