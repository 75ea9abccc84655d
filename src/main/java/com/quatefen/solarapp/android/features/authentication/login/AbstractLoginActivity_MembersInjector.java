/*
 * Fills the appSettings field of an AbstractLoginActivity: injectMembers pulls an AppSettings from
 * the stored provider and passes it to the static injectAppSettings.
 */
package com.quatefen.solarapp.android.features.authentication.login;

import app.core.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractLoginActivity_MembersInjector implements MembersInjector<AbstractLoginActivity> {
  private final Provider<AppSettings> appSettingsProvider;

  public AbstractLoginActivity_MembersInjector(Provider<AppSettings> appSettingsProvider) {
    this.appSettingsProvider = appSettingsProvider;
  }

  public static MembersInjector<AbstractLoginActivity> create(
      Provider<AppSettings> appSettingsProvider) {
    return new AbstractLoginActivity_MembersInjector(appSettingsProvider);
  }

  @Override
  public void injectMembers(AbstractLoginActivity instance) {
    injectAppSettings(instance, appSettingsProvider.get());
  }

  /**
   * Static so LoginActivity_MembersInjector can reuse it for the inherited field; it assigns the
   * field directly, so appSettings must be visible within this package.
   */
  public static void injectAppSettings(AbstractLoginActivity instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }
}
