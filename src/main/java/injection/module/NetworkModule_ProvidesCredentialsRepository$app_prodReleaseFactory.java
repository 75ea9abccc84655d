/*
 * Supplies a CredentialsRepositoryInterface that the NetworkModule makes from the QuatefenSession
 * and the SsoAuthorizationService. get() resolves the session first and the authorization service
 * second. The static helper then passes both to provideCredentialsRepository and throws if it
 * returns null.
 */
package injection.module;

import com.quatefen.solarapp.android.features.settings.portal_account.SsoAuthorizationService;

import common.repository.CredentialsRepositoryInterface;
import common.user.QuatefenSession;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesCredentialsRepository$app_prodReleaseFactory implements Provider<CredentialsRepositoryInterface> {
  private final NetworkModule module;
  /**
   * The two providers have different types, so swapping them in the constructor fails to compile.
   */
  private final Provider<QuatefenSession> quatefenSessionProvider;
  private final Provider<SsoAuthorizationService> ssoAuthorizationServiceProvider;

  public NetworkModule_ProvidesCredentialsRepository$app_prodReleaseFactory(NetworkModule module, Provider<QuatefenSession> quatefenSessionProvider, Provider<SsoAuthorizationService> ssoAuthorizationServiceProvider) {
    this.module = module;
    this.quatefenSessionProvider = quatefenSessionProvider;
    this.ssoAuthorizationServiceProvider = ssoAuthorizationServiceProvider;
  }

  @Override
  public CredentialsRepositoryInterface get() {
    // If the session provider throws, the authorization service provider is not called at all.
    return providesCredentialsRepository$app_prodRelease(module, quatefenSessionProvider.get(), ssoAuthorizationServiceProvider.get());
  }

  public static CredentialsRepositoryInterface providesCredentialsRepository$app_prodRelease(NetworkModule module,
      QuatefenSession quatefenSession, SsoAuthorizationService ssoAuthorizationService) {
    // A null repository raises an exception instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideCredentialsRepository(quatefenSession, ssoAuthorizationService));
  }
}
