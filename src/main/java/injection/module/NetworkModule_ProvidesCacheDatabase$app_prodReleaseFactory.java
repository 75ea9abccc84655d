/*
 * Supplies the Database by passing a SqlDriver, fetched from its provider in get(), to the
 * module's provideDatabase. The static helper rejects a null database.
 */
package injection.module;

import com.quatefen.solarapp.common.Database;
import com.squareup.sqldelight.db.SqlDriver;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesCacheDatabase$app_prodReleaseFactory implements Provider<Database> {
  private final NetworkModule module;
  private final Provider<SqlDriver> sqlDriverProvider;

  public NetworkModule_ProvidesCacheDatabase$app_prodReleaseFactory(NetworkModule module, Provider<SqlDriver> sqlDriverProvider) {
    this.module = module;
    this.sqlDriverProvider = sqlDriverProvider;
  }

  @Override
  public Database get() {
    // Each call resolves a driver and asks the module again; this factory keeps no Database
    // between calls.
    return providesCacheDatabase$app_prodRelease(module, sqlDriverProvider.get());
  }

  public static Database providesCacheDatabase$app_prodRelease(NetworkModule module, SqlDriver sqlDriver) {
    return Preconditions.checkNotNullFromProvides(module.provideDatabase(sqlDriver));
  }
}
