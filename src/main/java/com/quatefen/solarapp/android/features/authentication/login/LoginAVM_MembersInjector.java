/*
 * Sets the four dependency fields of a LoginAVM: config, session, webIntentBuilder and
 * ssoAuthorizationService. injectMembers asks each stored provider for a value in turn and hands
 * it to the matching static setter, which writes the field directly, so those fields must be
 * visible within this package.
 */
package com.quatefen.solarapp.android.features.authentication.login;

import app.core.ConfigInterface;
import app.core.tab.web.WebIntentBuilder;

import com.quatefen.solarapp.android.features.settings.portal_account.SsoAuthorizationService;

import common.user.QuatefenSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginAVM_MembersInjector implements MembersInjector<LoginAVM> {
  private final Provider<ConfigInterface> configProvider;

  private final Provider<QuatefenSession> sessionProvider;

  private final Provider<WebIntentBuilder> webIntentBuilderProvider;

  private final Provider<SsoAuthorizationService> ssoAuthorizationServiceProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs, so whether each
   * injection gets a new or a shared object depends on the provider.
   */
  public LoginAVM_MembersInjector(Provider<ConfigInterface> configProvider,
      Provider<QuatefenSession> sessionProvider, Provider<WebIntentBuilder> webIntentBuilderProvider,
      Provider<SsoAuthorizationService> ssoAuthorizationServiceProvider) {
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
    this.webIntentBuilderProvider = webIntentBuilderProvider;
    this.ssoAuthorizationServiceProvider = ssoAuthorizationServiceProvider;
  }

  public static MembersInjector<LoginAVM> create(Provider<ConfigInterface> configProvider,
      Provider<QuatefenSession> sessionProvider, Provider<WebIntentBuilder> webIntentBuilderProvider,
      Provider<SsoAuthorizationService> ssoAuthorizationServiceProvider) {
    return new LoginAVM_MembersInjector(configProvider, sessionProvider, webIntentBuilderProvider, ssoAuthorizationServiceProvider);
  }

  @Override
  public void injectMembers(LoginAVM instance) {
    // Each provider's get() is called once per injected instance, in this order; if one throws,
    // fields set before it stay set and later ones stay unset.
    injectConfig(instance, configProvider.get());
    injectSession(instance, sessionProvider.get());
    injectWebIntentBuilder(instance, webIntentBuilderProvider.get());
    injectSsoAuthorizationService(instance, ssoAuthorizationServiceProvider.get());
  }

  public static void injectConfig(LoginAVM instance, ConfigInterface config) {
    instance.config = config;
  }

  public static void injectSession(LoginAVM instance, QuatefenSession session) {
    instance.session = session;
  }

  public static void injectWebIntentBuilder(LoginAVM instance, WebIntentBuilder webIntentBuilder) {
    instance.webIntentBuilder = webIntentBuilder;
  }

  public static void injectSsoAuthorizationService(LoginAVM instance,
      SsoAuthorizationService ssoAuthorizationService) {
    instance.ssoAuthorizationService = ssoAuthorizationService;
  }
}
