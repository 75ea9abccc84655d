package injection.module;

import app.core.notice.NetworkStateBroadcastReceiver;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesNetworkStateBroadcastReceiver$app_prodReleaseFactory implements Provider<NetworkStateBroadcastReceiver> {

    /**
     * A null receiver from the module fails fast here.
     */
    public static NetworkStateBroadcastReceiver providesNetworkStateBroadcastReceiver$app_prodRelease(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideNetworkStateBroadcastReceiver());
    }

}
