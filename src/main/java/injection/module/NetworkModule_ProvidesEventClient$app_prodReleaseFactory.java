package injection.module;

import common.restApi.RestHttpClient;
import common.restApi.event.client.EventClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesEventClient$app_prodReleaseFactory implements Provider<EventClient> {
  /**
   * Builds the EventClient on the shared RestHttpClient; the events repository depends on it, and
   * a null result throws.
   */
  public static EventClient providesEventClient$app_prodRelease(NetworkModule module,
      RestHttpClient restHttpClient) {
    return Preconditions.checkNotNullFromProvides(module.provideEventClient(restHttpClient));
  }
}
