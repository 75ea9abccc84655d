package injection.module;

import com.quatefen.solarapp.common.Database;

import common.repository.MainKeyCodeRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesMainKeyCodeRepository$app_prodReleaseFactory implements Provider<MainKeyCodeRepository> {

    /**
     * A null repository from the module fails fast here.
     */
    public static MainKeyCodeRepository providesMainKeyCodeRepository$app_prodRelease(AppModule module, Database database) {
        return Preconditions.checkNotNullFromProvides(module.provideMainKeyCodeRepository(database));
    }
}
