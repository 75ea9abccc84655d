/*
 * Supplies a KsemNavigatorInterface from AppModule.provideKsemNavigator on every get(), with no
 * dependencies. Preconditions.checkNotNullFromProvides throws NullPointerException if the module
 * returns null.
 */
package injection.module;

import app.core.ksem.KsemNavigatorInterface;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesKsemNavigator$app_prodReleaseFactory implements Provider<KsemNavigatorInterface> {

    private final AppModule module;

    public AppModule_ProvidesKsemNavigator$app_prodReleaseFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public KsemNavigatorInterface get() {
        return providesKsemNavigator$app_prodRelease(module);
    }

    /**
     * Callable with only the module; no factory is needed.
     */
    public static KsemNavigatorInterface providesKsemNavigator$app_prodRelease(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideKsemNavigator());
    }

}
