package injection.module;

import app.core.ConfigInterface;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesConfig$app_prodReleaseFactory implements Provider<ConfigInterface> {
    /**
     * A null config from the module fails here with an exception.
     */
    public static ConfigInterface providesConfig$app_prodRelease(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideConfig());
    }
}
