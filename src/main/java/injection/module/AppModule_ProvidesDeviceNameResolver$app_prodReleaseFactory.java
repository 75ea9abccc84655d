/*
 * Supplies a DeviceNameResolverInterface straight from AppModule.provideDeviceNameResolver on each
 * get(), with no injected dependencies. A null return becomes a NullPointerException via
 * Preconditions.checkNotNullFromProvides.
 */
package injection.module;

import app.core.ksem.DeviceNameResolverInterface;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesDeviceNameResolver$app_prodReleaseFactory implements Provider<DeviceNameResolverInterface> {
    private final AppModule module;

    public AppModule_ProvidesDeviceNameResolver$app_prodReleaseFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public DeviceNameResolverInterface get() {
        return providesDeviceNameResolver$app_prodRelease(module);
    }

    /**
     * Static entry point for callers that hold the module but no factory.
     */
    public static DeviceNameResolverInterface providesDeviceNameResolver$app_prodRelease(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideDeviceNameResolver());
    }
}
