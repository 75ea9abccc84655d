package injection.module;

import app.core.ConfigInterface;

import com.quatefen.solarapp.android.features.settings.portal_account.SsoSignInParametersBuilder;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesSsoSignInParametersBuilder$app_prodReleaseFactory implements Provider<SsoSignInParametersBuilder> {
  /**
   * Builds the sign-in parameter builder from ConfigInterface; it is passed to the SSO
   * authorization service, and a null result throws.
   */
  public static SsoSignInParametersBuilder providesSsoSignInParametersBuilder$app_prodRelease(AppModule module,
      ConfigInterface config) {
    return Preconditions.checkNotNullFromProvides(module.provideSsoSignInParametersBuilder(config));
  }
}
