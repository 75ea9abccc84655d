/*
 * Supplies a DataClient that the module builds on a RestHttpClient. get() resolves the HTTP
 * client, and the static helper makes the module call and throws on a null result.
 */
package injection.module;

import common.restApi.RestHttpClient;
import common.restApi.data.client.DataClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesDataClient$app_prodReleaseFactory implements Provider<DataClient> {
  private final NetworkModule module;
  private final Provider<RestHttpClient> restHttpClientProvider;

  public NetworkModule_ProvidesDataClient$app_prodReleaseFactory(NetworkModule module, Provider<RestHttpClient> restHttpClientProvider) {
    this.module = module;
    this.restHttpClientProvider = restHttpClientProvider;
  }

  @Override
  public DataClient get() {
    // The RestHttpClient is requested on each call; the device and event client factories take the
    // same input type.
    return providesDataClient$app_prodRelease(module, restHttpClientProvider.get());
  }

  public static DataClient providesDataClient$app_prodRelease(NetworkModule module, RestHttpClient restHttpClient) {
    return Preconditions.checkNotNullFromProvides(module.provideDataClient(restHttpClient));
  }
}
