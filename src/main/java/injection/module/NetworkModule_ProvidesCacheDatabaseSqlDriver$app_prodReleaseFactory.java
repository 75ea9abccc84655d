package injection.module;

import android.content.Context;

import com.squareup.sqldelight.db.SqlDriver;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesCacheDatabaseSqlDriver$app_prodReleaseFactory implements Provider<SqlDriver> {
  /**
   * Creates the SqlDriver from the Context; the cache Database is built on top of it, and a null
   * result throws.
   */
  public static SqlDriver providesCacheDatabaseSqlDriver$app_prodRelease(NetworkModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideSqlDriver(context));
  }
}
