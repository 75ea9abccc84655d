/*
 * Supplies an SsoAcquireTokenParametersBuilder that the module creates from the ConfigInterface.
 * get() resolves the config, then the static helper builds the value and rejects null.
 */
package injection.module;

import app.core.ConfigInterface;

import com.quatefen.solarapp.android.features.settings.portal_account.SsoAcquireTokenParametersBuilder;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesSsoAcquireTokenParametersBuilder$app_prodReleaseFactory implements Provider<SsoAcquireTokenParametersBuilder> {
  private final AppModule module;
  private final Provider<ConfigInterface> configProvider;

  public AppModule_ProvidesSsoAcquireTokenParametersBuilder$app_prodReleaseFactory(AppModule module, Provider<ConfigInterface> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public SsoAcquireTokenParametersBuilder get() {
    // The config provider is asked on every call, so whatever it returns at that moment is what
    // the module receives.
    return providesSsoAcquireTokenParametersBuilder$app_prodRelease(module, configProvider.get());
  }

  public static SsoAcquireTokenParametersBuilder providesSsoAcquireTokenParametersBuilder$app_prodRelease(
      AppModule module, ConfigInterface config) {
    // Returning null from provideSsoAcquireTokenParametersBuilder throws here.
    return Preconditions.checkNotNullFromProvides(module.provideSsoAcquireTokenParametersBuilder(config));
  }
}
