/*
 * Supplies the QuatefenApi by giving the module a Retrofit.Builder and an OkHttpClient, each from
 * its own provider. get() resolves both, and the static helper builds the API.
 */
package injection.module;

import com.quatefen.solarapp.android.network.QuatefenApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideNewsApi$app_prodReleaseFactory implements Provider<QuatefenApi> {
  private final NetworkModule module;

  /**
   * This provider is resolved first in get(), before the client provider.
   */
  private final Provider<Retrofit.Builder> builderProvider;

  /**
   * The OkHttpClient is resolved after the builder, so a failure in the builder provider means
   * this provider is never asked.
   */
  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideNewsApi$app_prodReleaseFactory(NetworkModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public QuatefenApi get() {
    // Both providers are consulted on each call, so the module receives whatever builder and
    // client they return at that time.
    return provideNewsApi$app_prodRelease(module, builderProvider.get(), clientProvider.get());
  }

  /**
   * Named for news but returns the QuatefenApi built from the Retrofit builder and OkHttpClient; a
   * null API throws instead of being injected.
   */
  public static QuatefenApi provideNewsApi$app_prodRelease(NetworkModule module, Retrofit.Builder builder,
      OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(module.provideQuatefenApi(builder, client));
  }
}
