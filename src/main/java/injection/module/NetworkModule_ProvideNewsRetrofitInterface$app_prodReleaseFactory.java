/*
 * Supplies a Retrofit.Builder from the module's provideRetrofitBuilder. Despite the class name,
 * the value is an unbuilt builder, not a service interface.
 */
package injection.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideNewsRetrofitInterface$app_prodReleaseFactory implements Provider<Retrofit.Builder> {
  private final NetworkModule module;

  public NetworkModule_ProvideNewsRetrofitInterface$app_prodReleaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {
    return provideNewsRetrofitInterface$app_prodRelease(module);
  }
  public static Retrofit.Builder provideNewsRetrofitInterface$app_prodRelease(NetworkModule module) {
    // A null builder throws.
    return Preconditions.checkNotNullFromProvides(module.provideRetrofitBuilder());
  }
}
