/*
 * Sets a ToolbarActivity's app settings, session and logo handler fields from three providers.
 * injectMembers takes one value from each provider per call, then assigns it through the static
 * inject methods. Those methods can also be called on their own with a value already in hand. The
 * fields are written directly, so ToolbarActivity must keep them visible within this package.
 */
package com.quatefen.solarapp.android.helper;

import com.quatefen.solarapp.android.user.AppSettings;
import com.quatefen.solarapp.android.util.LogoHandler;

import common.user.QuatefenSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ToolbarActivity_MembersInjector implements MembersInjector<ToolbarActivity> {
  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<QuatefenSession> sessionProvider;

  private final Provider<LogoHandler> logoHandlerProvider;

  public ToolbarActivity_MembersInjector(Provider<AppSettings> appSettingsProvider,
      Provider<QuatefenSession> sessionProvider, Provider<LogoHandler> logoHandlerProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.sessionProvider = sessionProvider;
    this.logoHandlerProvider = logoHandlerProvider;
  }

  /**
   * Static factory that does the same thing as the constructor.
   */
  public static MembersInjector<ToolbarActivity> create(Provider<AppSettings> appSettingsProvider,
      Provider<QuatefenSession> sessionProvider, Provider<LogoHandler> logoHandlerProvider) {
    return new ToolbarActivity_MembersInjector(appSettingsProvider, sessionProvider, logoHandlerProvider);
  }

  @Override
  public void injectMembers(ToolbarActivity instance) {
    // Values are fetched and assigned in this order. If a provider throws, the fields after it
    // stay unset. Whether each call returns a fresh object depends on how that provider is scoped.
    injectAppSettings(instance, appSettingsProvider.get());
    injectSession(instance, sessionProvider.get());
    injectLogoHandler(instance, logoHandlerProvider.get());
  }

  public static void injectAppSettings(ToolbarActivity instance, AppSettings appSettings) {
    // Plain field write, with no null check.
    instance.appSettings = appSettings;
  }

  public static void injectSession(ToolbarActivity instance, QuatefenSession session) {
    instance.session = session;
  }

  public static void injectLogoHandler(ToolbarActivity instance, LogoHandler logoHandler) {
    instance.logoHandler = logoHandler;
  }
}
