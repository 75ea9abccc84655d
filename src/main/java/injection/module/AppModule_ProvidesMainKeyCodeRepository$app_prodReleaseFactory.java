/*
 * Provides a MainKeyCodeRepository by handing a provider-supplied Database to
 * AppModule.provideMainKeyCodeRepository. Preconditions.checkNotNullFromProvides rejects a null
 * result.
 */
package injection.module;

import com.quatefen.solarapp.common.Database;

import common.repository.MainKeyCodeRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesMainKeyCodeRepository$app_prodReleaseFactory implements Provider<MainKeyCodeRepository> {

    private final AppModule module;
    private final Provider<Database> databaseProvider;

    public AppModule_ProvidesMainKeyCodeRepository$app_prodReleaseFactory(AppModule module, Provider<Database> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public MainKeyCodeRepository get() {
        // The Database is requested from its provider on every call, so the repository is built
        // each time with whatever database that provider returns then.
        return providesMainKeyCodeRepository$app_prodRelease(module, databaseProvider.get());
    }

    public static MainKeyCodeRepository providesMainKeyCodeRepository$app_prodRelease(AppModule module, Database database) {
        return Preconditions.checkNotNullFromProvides(module.provideMainKeyCodeRepository(database));
    }
}
