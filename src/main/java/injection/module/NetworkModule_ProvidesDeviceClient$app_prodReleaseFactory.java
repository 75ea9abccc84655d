/*
 * Supplies a DeviceClient that the module builds on a RestHttpClient. get() resolves the HTTP
 * client, and the static helper calls provideDeviceClient and rejects a null result.
 */
package injection.module;

import common.restApi.RestHttpClient;
import common.restApi.device.client.DeviceClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesDeviceClient$app_prodReleaseFactory implements Provider<DeviceClient> {
  private final NetworkModule module;
  private final Provider<RestHttpClient> restHttpClientProvider;

  public NetworkModule_ProvidesDeviceClient$app_prodReleaseFactory(NetworkModule module, Provider<RestHttpClient> restHttpClientProvider) {
    this.module = module;
    this.restHttpClientProvider = restHttpClientProvider;
  }

  @Override
  public DeviceClient get() {
    // The RestHttpClient is requested per call, so each get() makes a fresh module call.
    return providesDeviceClient$app_prodRelease(module, restHttpClientProvider.get());
  }

  public static DeviceClient providesDeviceClient$app_prodRelease(NetworkModule module,
      RestHttpClient restHttpClient) {
    return Preconditions.checkNotNullFromProvides(module.provideDeviceClient(restHttpClient));
  }
}
