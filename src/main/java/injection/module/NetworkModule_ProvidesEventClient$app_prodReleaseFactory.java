/*
 * Supplies an EventClient that the module builds on a RestHttpClient. get() resolves the HTTP
 * client, and the static helper calls provideEventClient and throws if the result is null.
 */
package injection.module;

import common.restApi.RestHttpClient;
import common.restApi.event.client.EventClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesEventClient$app_prodReleaseFactory implements Provider<EventClient> {
  private final NetworkModule module;
  private final Provider<RestHttpClient> restHttpClientProvider;

  public NetworkModule_ProvidesEventClient$app_prodReleaseFactory(NetworkModule module, Provider<RestHttpClient> restHttpClientProvider) {
    this.module = module;
    this.restHttpClientProvider = restHttpClientProvider;
  }

  @Override
  public EventClient get() {
    // The HTTP client is resolved on every call; nothing is kept between calls.
    return providesEventClient$app_prodRelease(module, restHttpClientProvider.get());
  }

  public static EventClient providesEventClient$app_prodRelease(NetworkModule module,
      RestHttpClient restHttpClient) {
    return Preconditions.checkNotNullFromProvides(module.provideEventClient(restHttpClient));
  }
}
