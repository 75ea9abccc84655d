/*
 * Supplies the QuatefenStaticRepository, which the NetworkModule creates from a Context, the
 * QuatefenApi and the QuatefenSession. The constructor only keeps the three providers; get()
 * resolves all of them on each call and delegates to the static helper. The QuatefenApi input is
 * the type the NewsApi factory returns, and the session is the type the AppModule session factory
 * returns.
 */
package injection.module;

import android.content.Context;

import com.quatefen.solarapp.android.network.QuatefenApi;
import com.quatefen.solarapp.android.network.repository.QuatefenStaticRepository;

import common.user.QuatefenSession;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesQuatefenStaticRepository$app_prodReleaseFactory implements Provider<QuatefenStaticRepository> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  /**
   * This provider is resolved second in get(), after the Context.
   */
  private final Provider<QuatefenApi> quatefenApiProvider;

  /**
   * The session is resolved last, so it is only requested once the Context and the API have been
   * obtained.
   */
  private final Provider<QuatefenSession> quatefenSessionProvider;

  public NetworkModule_ProvidesQuatefenStaticRepository$app_prodReleaseFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<QuatefenApi> quatefenApiProvider,
      Provider<QuatefenSession> quatefenSessionProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.quatefenApiProvider = quatefenApiProvider;
    this.quatefenSessionProvider = quatefenSessionProvider;
  }

  @Override
  public QuatefenStaticRepository get() {
    // If the Context provider throws, neither the API provider nor the session provider is called.
    return providesQuatefenStaticRepository$app_prodRelease(module, contextProvider.get(),
        quatefenApiProvider.get(), quatefenSessionProvider.get());
  }
  /**
   * Builds the static repository from the Context, the QuatefenApi and the session, in the same
   * order as this method's parameters; a null result throws instead of being injected.
   */
  public static QuatefenStaticRepository providesQuatefenStaticRepository$app_prodRelease(NetworkModule module,
      Context context, QuatefenApi quatefenApi, QuatefenSession quatefenSession) {
    return Preconditions.checkNotNullFromProvides(module.provideQuatefenStaticRepository(context, quatefenApi, quatefenSession));
  }
}
