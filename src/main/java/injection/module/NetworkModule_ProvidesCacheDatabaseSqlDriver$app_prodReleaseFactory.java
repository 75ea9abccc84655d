/*
 * Supplies a SqlDriver, the input type of the cache Database factory, created by the module's
 * provideSqlDriver from a Context. A null driver throws.
 */
package injection.module;

import android.content.Context;

import com.squareup.sqldelight.db.SqlDriver;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesCacheDatabaseSqlDriver$app_prodReleaseFactory implements Provider<SqlDriver> {
  private final NetworkModule module;
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvidesCacheDatabaseSqlDriver$app_prodReleaseFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SqlDriver get() {
    // The Context is fetched on every call and is not retained by this factory.
    return providesCacheDatabaseSqlDriver$app_prodRelease(module, contextProvider.get());
  }

  public static SqlDriver providesCacheDatabaseSqlDriver$app_prodRelease(NetworkModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideSqlDriver(context));
  }
}
