package injection.module;

import app.core.ConfigInterface;

import com.quatefen.solarapp.android.features.settings.portal_account.SsoAcquireTokenSilentParametersBuilder;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesSsoAcquireTokenSilentParametersBuilder$app_prodReleaseFactory implements Provider<SsoAcquireTokenSilentParametersBuilder> {
  /**
   * Builds the silent token parameter builder from ConfigInterface; the SSO authorization service
   * takes it as its first builder argument, and a null result throws.
   */
  public static SsoAcquireTokenSilentParametersBuilder providesSsoAcquireTokenSilentParametersBuilder$app_prodRelease(
      AppModule module, ConfigInterface config) {
    return Preconditions.checkNotNullFromProvides(module.provideSsoAcquireTokenSilentParametersBuilder(config));
  }
}
