package injection.module;

import android.content.Context;

import app.core.ksem.KsemTokenDialogPreferences;

import common.user.QuatefenSession;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesKsemTokenDialog$app_prodReleaseFactory implements Provider<KsemTokenDialogPreferences> {

    /**
     * The context and the session are forwarded in that order. A null result throws.
     */
    public static KsemTokenDialogPreferences providesKsemTokenDialog$app_prodRelease(AppModule module,
            Context context, QuatefenSession quatefenSession) {
        return Preconditions.checkNotNullFromProvides(module.provideKsemTokenDialogPreferences(context, quatefenSession));
    }

}
