/*
 * Supplies the common Api from the module's provideApi. get() forwards to the static helper, which
 * rejects a null result.
 */
package injection.module;

import common.api.Api;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesApi$app_prodReleaseFactory implements Provider<Api> {
  private final NetworkModule module;

  public NetworkModule_ProvidesApi$app_prodReleaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Api get() {
    return providesApi$app_prodRelease(module);
  }

  public static Api providesApi$app_prodRelease(NetworkModule module) {
    // A null Api throws instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideApi());
  }
}
