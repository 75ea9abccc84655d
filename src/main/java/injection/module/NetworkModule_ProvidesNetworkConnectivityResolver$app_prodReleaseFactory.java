/*
 * Supplies a NetworkConnectivityResolver that the module creates from a Context, the
 * ConfigInterface and a NetworkServiceInterface. get() resolves the three in that order and
 * delegates to the static helper, which calls provideNetworkConnectivityResolver and throws if it
 * returns null. The constructor keeps only providers, so none of the inputs exists until get()
 * runs.
 */
package injection.module;

import android.content.Context;

import app.core.ConfigInterface;
import app.core.network.NetworkConnectivityResolver;
import app.core.network.NetworkServiceInterface;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesNetworkConnectivityResolver$app_prodReleaseFactory implements Provider<NetworkConnectivityResolver> {
  private final NetworkModule module;
  private final Provider<Context> contextProvider;
  private final Provider<ConfigInterface> configInterfaceProvider;
  /**
   * The network service is the last input resolved, after the Context and the config.
   */
  private final Provider<NetworkServiceInterface> networkServiceInterfaceProvider;

  public NetworkModule_ProvidesNetworkConnectivityResolver$app_prodReleaseFactory(NetworkModule module, Provider<Context> contextProvider, Provider<ConfigInterface> configInterfaceProvider, Provider<NetworkServiceInterface> networkServiceInterfaceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configInterfaceProvider = configInterfaceProvider;
    this.networkServiceInterfaceProvider = networkServiceInterfaceProvider;
  }

  @Override
  public NetworkConnectivityResolver get() {
    // Arguments evaluate left to right, so a failing Context provider prevents the config and
    // network service providers from being called.
    return providesNetworkConnectivityResolver$app_prodRelease(module, contextProvider.get(), configInterfaceProvider.get(), networkServiceInterfaceProvider.get());
  }

  public static NetworkConnectivityResolver providesNetworkConnectivityResolver$app_prodRelease(NetworkModule module,
      Context context, ConfigInterface configInterface,
      NetworkServiceInterface networkServiceInterface) {
    // A null resolver raises an exception here instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(module.provideNetworkConnectivityResolver(context, configInterface, networkServiceInterface));
  }
}
