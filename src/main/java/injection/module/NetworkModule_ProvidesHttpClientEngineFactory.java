/*
 * Supplies the HttpClientEngine from the module with no other dependency. get() forwards to the
 * static providesHttpClientEngine.
 */
package injection.module;

import common.restApi.HttpClientEngine;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesHttpClientEngineFactory implements Provider<HttpClientEngine> {
  private final NetworkModule module;

  public NetworkModule_ProvidesHttpClientEngineFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpClientEngine get() {
    return providesHttpClientEngine(module);
  }

  public static HttpClientEngine providesHttpClientEngine(NetworkModule module) {
    // A null engine throws instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideHttpClientEngine());
  }
}
