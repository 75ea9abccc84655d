/*
 * Provides a LogoHandler by passing a Context and a QuatefenSession, each from its own provider,
 * to AppModule.provideLogoHandler. Both are fetched anew on every get(), context first. A null
 * LogoHandler from the module throws NullPointerException through
 * Preconditions.checkNotNullFromProvides.
 */
package injection.module;

import android.content.Context;

import com.quatefen.solarapp.android.util.LogoHandler;

import common.user.QuatefenSession;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesLogoHandlerFactory implements Provider<LogoHandler> {

    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<QuatefenSession> quatefenSessionProvider;

    public AppModule_ProvidesLogoHandlerFactory(AppModule module, Provider<Context> contextProvider, Provider<QuatefenSession> quatefenSessionProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.quatefenSessionProvider = quatefenSessionProvider;
    }

    @Override
    public LogoHandler get() {
        return providesLogoHandler(module, contextProvider.get(), quatefenSessionProvider.get());
    }

    /**
     * Static form for callers that already hold the context and session.
     */
    public static LogoHandler providesLogoHandler(AppModule module,
            Context context, QuatefenSession quatefenSession) {
        return Preconditions.checkNotNullFromProvides(module.provideLogoHandler(context, quatefenSession));
    }

}
