/*
 * Supplies an SsoAcquireTokenSilentParametersBuilder that the module creates from the
 * ConfigInterface, which is the same input the sign-in and acquire-token builder factories take.
 * get() resolves the config and the static helper makes the module call.
 */
package injection.module;

import app.core.ConfigInterface;

import com.quatefen.solarapp.android.features.settings.portal_account.SsoAcquireTokenSilentParametersBuilder;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesSsoAcquireTokenSilentParametersBuilder$app_prodReleaseFactory implements Provider<SsoAcquireTokenSilentParametersBuilder> {
  private final AppModule module;
  private final Provider<ConfigInterface> configProvider;

  public AppModule_ProvidesSsoAcquireTokenSilentParametersBuilder$app_prodReleaseFactory(AppModule module, Provider<ConfigInterface> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public SsoAcquireTokenSilentParametersBuilder get() {
    // The config is resolved fresh on each call and is not stored by this factory.
    return providesSsoAcquireTokenSilentParametersBuilder$app_prodRelease(module, configProvider.get());
  }

  public static SsoAcquireTokenSilentParametersBuilder providesSsoAcquireTokenSilentParametersBuilder$app_prodRelease(
      AppModule module, ConfigInterface config) {
    // A null builder raises an exception instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideSsoAcquireTokenSilentParametersBuilder(config));
  }
}
