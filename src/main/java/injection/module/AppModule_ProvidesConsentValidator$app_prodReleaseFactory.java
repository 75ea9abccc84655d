/*
 * Supplies a ConsentValidator by calling AppModule.provideConsentValidator each time get() runs.
 * No other dependency is needed, and a null result raises NullPointerException through
 * Preconditions.checkNotNullFromProvides.
 */
package injection.module;

import app.core.consent.ConsentValidator;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesConsentValidator$app_prodReleaseFactory implements Provider<ConsentValidator> {

    private final AppModule module;

    public AppModule_ProvidesConsentValidator$app_prodReleaseFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ConsentValidator get() {
        return providesConsentValidator$app_prodRelease(module);
    }

    public static ConsentValidator providesConsentValidator$app_prodRelease(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideConsentValidator());
    }

}
