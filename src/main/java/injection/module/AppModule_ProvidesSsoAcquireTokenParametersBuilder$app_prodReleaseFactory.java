package injection.module;

import app.core.ConfigInterface;

import com.quatefen.solarapp.android.features.settings.portal_account.SsoAcquireTokenParametersBuilder;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesSsoAcquireTokenParametersBuilder$app_prodReleaseFactory implements Provider<SsoAcquireTokenParametersBuilder> {
  /**
   * Builds the interactive token parameter builder from ConfigInterface; this builder is one of
   * the inputs to the SSO authorization service, and a null result throws.
   */
  public static SsoAcquireTokenParametersBuilder providesSsoAcquireTokenParametersBuilder$app_prodRelease(
      AppModule module, ConfigInterface config) {
    return Preconditions.checkNotNullFromProvides(module.provideSsoAcquireTokenParametersBuilder(config));
  }
}
