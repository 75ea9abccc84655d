/*
 * Provides KsemTokenDialogPreferences built by AppModule.provideKsemTokenDialogPreferences from a
 * Context and a QuatefenSession, both pulled from providers on each get(). The module result must
 * not be null, or Preconditions.checkNotNullFromProvides throws NullPointerException.
 */
package injection.module;

import android.content.Context;

import app.core.ksem.KsemTokenDialogPreferences;

import common.user.QuatefenSession;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesKsemTokenDialog$app_prodReleaseFactory implements Provider<KsemTokenDialogPreferences> {

    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<QuatefenSession> quatefenSessionProvider;

    public AppModule_ProvidesKsemTokenDialog$app_prodReleaseFactory(AppModule module, Provider<Context> contextProvider, Provider<QuatefenSession> quatefenSessionProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.quatefenSessionProvider = quatefenSessionProvider;
    }

    @Override
    public KsemTokenDialogPreferences get() {
        // The context provider is asked before the session provider, in argument order.
        return providesKsemTokenDialog$app_prodRelease(module, contextProvider.get(), quatefenSessionProvider.get());
    }

    /**
     * Being static, this works with an already-resolved context and session and no factory.
     */
    public static KsemTokenDialogPreferences providesKsemTokenDialog$app_prodRelease(AppModule module,
            Context context, QuatefenSession quatefenSession) {
        return Preconditions.checkNotNullFromProvides(module.provideKsemTokenDialogPreferences(context, quatefenSession));
    }

}
