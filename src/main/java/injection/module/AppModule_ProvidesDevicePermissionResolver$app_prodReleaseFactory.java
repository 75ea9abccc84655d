/*
 * Returns a DevicePermissionResolver made by AppModule.provideDevicePermissionResolver, called
 * once per get() with no dependencies. Preconditions.checkNotNullFromProvides stops a null result
 * with NullPointerException.
 */
package injection.module;

import common.model.DevicePermissionResolver;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesDevicePermissionResolver$app_prodReleaseFactory implements Provider<DevicePermissionResolver> {
    private final AppModule module;

    public AppModule_ProvidesDevicePermissionResolver$app_prodReleaseFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public DevicePermissionResolver get() {
        return providesDevicePermissionResolver$app_prodRelease(module);
    }

    /**
     * Callable directly with just the module, bypassing the factory object.
     */
    public static DevicePermissionResolver providesDevicePermissionResolver$app_prodRelease(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideDevicePermissionResolver());
    }
}
