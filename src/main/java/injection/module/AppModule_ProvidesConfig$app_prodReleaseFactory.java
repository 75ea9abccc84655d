/*
 * Supplies ConfigInterface by calling AppModule.provideConfig on every get(), with no dependencies
 * of its own. Preconditions.checkNotNullFromProvides turns a null module result into
 * NullPointerException.
 */
package injection.module;

import app.core.ConfigInterface;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesConfig$app_prodReleaseFactory implements Provider<ConfigInterface> {
    private final AppModule module;

    public AppModule_ProvidesConfig$app_prodReleaseFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ConfigInterface get() {
        return providesConfig$app_prodRelease(module);
    }
    public static ConfigInterface providesConfig$app_prodRelease(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideConfig());
    }
}
