/*
 * Supplies an SsoSignInParametersBuilder that the module creates from the ConfigInterface. get()
 * resolves the config, and the static helper makes the module call and checks the result for null.
 */
package injection.module;

import app.core.ConfigInterface;

import com.quatefen.solarapp.android.features.settings.portal_account.SsoSignInParametersBuilder;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesSsoSignInParametersBuilder$app_prodReleaseFactory implements Provider<SsoSignInParametersBuilder> {
  private final AppModule module;
  private final Provider<ConfigInterface> configProvider;

  public AppModule_ProvidesSsoSignInParametersBuilder$app_prodReleaseFactory(AppModule module, Provider<ConfigInterface> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public SsoSignInParametersBuilder get() {
    // The config provider is queried on each call; nothing is kept between calls.
    return providesSsoSignInParametersBuilder$app_prodRelease(module, configProvider.get());
  }

  public static SsoSignInParametersBuilder providesSsoSignInParametersBuilder$app_prodRelease(AppModule module,
      ConfigInterface config) {
    // A null builder from provideSsoSignInParametersBuilder throws here.
    return Preconditions.checkNotNullFromProvides(module.provideSsoSignInParametersBuilder(config));
  }
}
