/*
 * Adapts NetworkModule.provideRetrofitInterface$app_release to Dagger's Factory. get() calls the
 * module method through the static helper, which throws if the result is null.
 */
package injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideRetrofitInterface$app_releaseFactory implements Factory<Retrofit.Builder> {
  private final NetworkModule module;

  public NetworkModule_ProvideRetrofitInterface$app_releaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {
    // With no provider inputs, each get() call runs the module method again, so sharing one
    // Retrofit.Builder depends on that method or on scoping.
    return provideRetrofitInterface$app_release(module);
  }

  public static NetworkModule_ProvideRetrofitInterface$app_releaseFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvideRetrofitInterface$app_releaseFactory(module);
  }

  public static Retrofit.Builder provideRetrofitInterface$app_release(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitInterface$app_release());
  }
}
