/*
 * Provides a KsemAccessTokenPreferencesInterface by handing a provider-supplied Context to
 * AppModule.provideKsemAccessTokenPreferences. A null result raises NullPointerException.
 */
package injection.module;

import android.content.Context;

import app.core.shared_preferences.KsemAccessTokenPreferencesInterface;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesKsemAccessTokenFactory implements Provider<KsemAccessTokenPreferencesInterface> {

    private final AppModule module;
    private final Provider<Context> contextProvider;

    public AppModule_ProvidesKsemAccessTokenFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public KsemAccessTokenPreferencesInterface get() {
        return providesKsemAccessToken(module, contextProvider.get());
    }

    /**
     * Although named providesKsemAccessToken, this returns the preferences object from
     * provideKsemAccessTokenPreferences, not a token value. The context is its only input.
     */
    public static KsemAccessTokenPreferencesInterface providesKsemAccessToken(AppModule module,
            Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideKsemAccessTokenPreferences(context));
    }

}
