package injection.module;

import android.content.Context;

import com.quatefen.solarapp.android.util.LogoHandler;

import common.user.QuatefenSession;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesLogoHandlerFactory implements Provider<LogoHandler> {

    /**
     * The context and the session are forwarded in that order. A null result throws.
     */
    public static LogoHandler providesLogoHandler(AppModule module,
            Context context, QuatefenSession quatefenSession) {
        return Preconditions.checkNotNullFromProvides(module.provideLogoHandler(context, quatefenSession));
    }

}
