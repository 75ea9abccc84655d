/*
 * Supplies a NetworkStateBroadcastReceiver from AppModule.provideNetworkStateBroadcastReceiver on
 * each get(), with no injected dependencies. This class keeps no instance, so a receiver is shared
 * between callers only if the module returns the same object.
 */
package injection.module;

import app.core.notice.NetworkStateBroadcastReceiver;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesNetworkStateBroadcastReceiver$app_prodReleaseFactory implements Provider<NetworkStateBroadcastReceiver> {

    private final AppModule module;

    public AppModule_ProvidesNetworkStateBroadcastReceiver$app_prodReleaseFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public NetworkStateBroadcastReceiver get() {
        return providesNetworkStateBroadcastReceiver$app_prodRelease(module);
    }

    public static NetworkStateBroadcastReceiver providesNetworkStateBroadcastReceiver$app_prodRelease(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideNetworkStateBroadcastReceiver());
    }

}
