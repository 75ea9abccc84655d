package injection.module;

import android.content.Context;

import app.core.ConfigInterface;
import app.core.network.NetworkConnectivityResolver;
import app.core.network.NetworkServiceInterface;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesNetworkConnectivityResolver$app_prodReleaseFactory implements Provider<NetworkConnectivityResolver> {
  /**
   * Builds the connectivity resolver from the Context, ConfigInterface and the network service,
   * passed in the same order as this method's parameters; a null result throws a
   * NullPointerException instead of being injected.
   */
  public static NetworkConnectivityResolver providesNetworkConnectivityResolver$app_prodRelease(NetworkModule module,
      Context context, ConfigInterface configInterface,
      NetworkServiceInterface networkServiceInterface) {
    return Preconditions.checkNotNullFromProvides(module.provideNetworkConnectivityResolver(context, configInterface, networkServiceInterface));
  }
}
