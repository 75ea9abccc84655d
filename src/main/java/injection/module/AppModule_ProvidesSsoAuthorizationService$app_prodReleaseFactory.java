/*
 * Assembles the SsoAuthorizationService from a Context and three SSO parameter builders, each
 * supplied by its own provider. get() resolves all four and passes them to the static helper,
 * which calls the module and throws if the result is null. The constructor only stores providers,
 * so no dependency is created until get() runs. Each call repeats every lookup and the module
 * call.
 */
package injection.module;

import android.content.Context;

import com.quatefen.solarapp.android.features.settings.portal_account.SsoAcquireTokenParametersBuilder;
import com.quatefen.solarapp.android.features.settings.portal_account.SsoAcquireTokenSilentParametersBuilder;
import com.quatefen.solarapp.android.features.settings.portal_account.SsoAuthorizationService;
import com.quatefen.solarapp.android.features.settings.portal_account.SsoSignInParametersBuilder;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesSsoAuthorizationService$app_prodReleaseFactory implements Provider<SsoAuthorizationService> {
  private final AppModule module;
  private final Provider<Context> contextProvider;
  /**
   * The three builder providers have distinct types, so passing them to the constructor in the
   * wrong order fails to compile rather than silently swapping builders.
   */
  private final Provider<SsoAcquireTokenSilentParametersBuilder> ssoAcquireTokenSilentParametersBuilderProvider;
  private final Provider<SsoSignInParametersBuilder> ssoSignInParametersBuilderProvider;
  private final Provider<SsoAcquireTokenParametersBuilder> ssoAcquireTokenParametersBuilderProvider;

  public AppModule_ProvidesSsoAuthorizationService$app_prodReleaseFactory(AppModule module, Provider<Context> contextProvider, Provider<SsoAcquireTokenSilentParametersBuilder> ssoAcquireTokenSilentParametersBuilderProvider, Provider<SsoSignInParametersBuilder> ssoSignInParametersBuilderProvider, Provider<SsoAcquireTokenParametersBuilder> ssoAcquireTokenParametersBuilderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.ssoAcquireTokenSilentParametersBuilderProvider = ssoAcquireTokenSilentParametersBuilderProvider;
    this.ssoSignInParametersBuilderProvider = ssoSignInParametersBuilderProvider;
    this.ssoAcquireTokenParametersBuilderProvider = ssoAcquireTokenParametersBuilderProvider;
  }

  @Override
  public SsoAuthorizationService get() {
    // Java evaluates these arguments left to right: Context, then the silent builder, then the
    // sign-in builder, then the acquire builder. A failure in an earlier provider therefore stops
    // the later ones from being called.
    return providesSsoAuthorizationService$app_prodRelease(module, contextProvider.get(), ssoAcquireTokenSilentParametersBuilderProvider.get(), ssoSignInParametersBuilderProvider.get(), ssoAcquireTokenParametersBuilderProvider.get());
  }

  public static SsoAuthorizationService providesSsoAuthorizationService$app_prodRelease(AppModule module,
      Context context, SsoAcquireTokenSilentParametersBuilder ssoAcquireTokenSilentParametersBuilder,
      SsoSignInParametersBuilder ssoSignInParametersBuilder,
      SsoAcquireTokenParametersBuilder ssoAcquireTokenParametersBuilder) {
    // The module receives the builders in the order silent, sign-in, acquire, matching the
    // helper's parameter order.
    return Preconditions.checkNotNullFromProvides(module.provideSsoAuthorizationService(context, ssoAcquireTokenSilentParametersBuilder, ssoSignInParametersBuilder, ssoAcquireTokenParametersBuilder));
  }
}
