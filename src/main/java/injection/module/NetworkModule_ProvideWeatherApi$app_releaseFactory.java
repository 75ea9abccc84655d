/*
 * Adapts NetworkModule.provideWeatherApi$app_release to Dagger's Factory. get() resolves a
 * Retrofit.Builder and an OkHttpClient from their providers and passes them with the module to the
 * static helper, which calls the module method and throws on a null result.
 */
package injection.module;

import com.quatefen.solarapp.android.network.WeatherApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideWeatherApi$app_releaseFactory implements Factory<WeatherApi> {
  private final NetworkModule module;

  // Yields a Retrofit.Builder rather than a built Retrofit; the module method receives the builder
  // together with the client.
  private final Provider<Retrofit.Builder> retrofitProvider;

  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideWeatherApi$app_releaseFactory(NetworkModule module,
      Provider<Retrofit.Builder> retrofitProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public WeatherApi get() {
    // The builder comes before the client, matching the module method's parameter order.
    return provideWeatherApi$app_release(module, retrofitProvider.get(), clientProvider.get());
  }

  public static NetworkModule_ProvideWeatherApi$app_releaseFactory create(NetworkModule module,
      Provider<Retrofit.Builder> retrofitProvider, Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideWeatherApi$app_releaseFactory(module, retrofitProvider, clientProvider);
  }

  public static WeatherApi provideWeatherApi$app_release(NetworkModule instance,
      Retrofit.Builder retrofit, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideWeatherApi$app_release(retrofit, client));
  }
}
