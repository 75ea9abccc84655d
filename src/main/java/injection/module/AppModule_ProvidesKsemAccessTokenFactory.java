package injection.module;

import android.content.Context;

import app.core.shared_preferences.KsemAccessTokenPreferencesInterface;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesKsemAccessTokenFactory implements Provider<KsemAccessTokenPreferencesInterface> {

    /**
     * Returns the preferences interface type. A null result from the module throws.
     */
    public static KsemAccessTokenPreferencesInterface providesKsemAccessToken(AppModule module,
            Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideKsemAccessTokenPreferences(context));
    }

}
