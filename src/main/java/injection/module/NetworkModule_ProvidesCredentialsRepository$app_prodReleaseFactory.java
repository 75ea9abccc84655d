package injection.module;

import com.quatefen.solarapp.android.features.settings.portal_account.SsoAuthorizationService;

import common.repository.CredentialsRepositoryInterface;
import common.user.QuatefenSession;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesCredentialsRepository$app_prodReleaseFactory implements Provider<CredentialsRepositoryInterface> {
  /**
   * Builds the credentials repository from the session and the SSO authorization service, so it
   * needs the whole SSO builder chain in place first; a null result throws.
   */
  public static CredentialsRepositoryInterface providesCredentialsRepository$app_prodRelease(NetworkModule module,
      QuatefenSession quatefenSession, SsoAuthorizationService ssoAuthorizationService) {
    return Preconditions.checkNotNullFromProvides(module.provideCredentialsRepository(quatefenSession, ssoAuthorizationService));
  }
}
