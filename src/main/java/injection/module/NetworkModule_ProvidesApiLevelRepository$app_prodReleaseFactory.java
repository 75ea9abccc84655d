/*
 * Supplies an ApiLevelRepository built from the common Database. get() resolves the Database, and
 * the static helper hands it to provideApiLevelRepository, throwing if the result is null.
 */
package injection.module;

import com.quatefen.solarapp.common.Database;

import common.repository.ApiLevelRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesApiLevelRepository$app_prodReleaseFactory implements Provider<ApiLevelRepository> {
  private final NetworkModule module;
  private final Provider<Database> databaseProvider;

  public NetworkModule_ProvidesApiLevelRepository$app_prodReleaseFactory(NetworkModule module, Provider<Database> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ApiLevelRepository get() {
    // This Database is the common one, not the android Db that the AppModule DAO and repository
    // factories take.
    return providesApiLevelRepository$app_prodRelease(module, databaseProvider.get());
  }

  public static ApiLevelRepository providesApiLevelRepository$app_prodRelease(NetworkModule module,
      Database database) {
    return Preconditions.checkNotNullFromProvides(module.provideApiLevelRepository(database));
  }
}
