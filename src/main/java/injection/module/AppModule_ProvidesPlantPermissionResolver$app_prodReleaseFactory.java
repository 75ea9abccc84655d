/*
 * Supplies a PlantPermissionResolver by calling AppModule.providePlantPermissionResolver on each
 * get(), with no dependencies. Preconditions.checkNotNullFromProvides throws NullPointerException
 * if the module returns null.
 */
package injection.module;

import common.model.PlantPermissionResolver;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesPlantPermissionResolver$app_prodReleaseFactory implements Provider<PlantPermissionResolver> {
    private final AppModule module;

    public AppModule_ProvidesPlantPermissionResolver$app_prodReleaseFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public PlantPermissionResolver get() {
        return providesPlantPermissionResolver$app_prodRelease(module);
    }

    /**
     * Static entry point that needs only the module.
     */
    public static PlantPermissionResolver providesPlantPermissionResolver$app_prodRelease(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.providePlantPermissionResolver());
    }
}
