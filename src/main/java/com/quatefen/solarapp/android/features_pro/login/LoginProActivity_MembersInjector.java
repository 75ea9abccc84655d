/*
 * Sets three fields of a LoginProActivity: injectMembers asks each provider once per call and
 * passes the value to a setter that assigns it directly, with no null check.
 */
package com.quatefen.solarapp.android.features_pro.login;

import app.core.AppSettings;
import app.core.tab.web.WebIntentBuilder;

import com.quatefen.solarapp.android.features.authentication.login.AbstractLoginActivity_MembersInjector;

import common.upgraderequired.UpgradeRequiredManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginProActivity_MembersInjector implements MembersInjector<LoginProActivity> {
  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<WebIntentBuilder> webIntentBuilderProvider;

  private final Provider<UpgradeRequiredManager> upgradeRequiredManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public LoginProActivity_MembersInjector(Provider<AppSettings> appSettingsProvider,
      Provider<WebIntentBuilder> webIntentBuilderProvider,
      Provider<UpgradeRequiredManager> upgradeRequiredManagerProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.webIntentBuilderProvider = webIntentBuilderProvider;
    this.upgradeRequiredManagerProvider = upgradeRequiredManagerProvider;
  }

  /**
   * Static counterpart of the constructor.
   */
  public static MembersInjector<LoginProActivity> create(
      Provider<AppSettings> appSettingsProvider, Provider<WebIntentBuilder> webIntentBuilderProvider,
      Provider<UpgradeRequiredManager> upgradeRequiredManagerProvider) {
    return new LoginProActivity_MembersInjector(appSettingsProvider, webIntentBuilderProvider, upgradeRequiredManagerProvider);
  }

  @Override
  public void injectMembers(LoginProActivity instance) {
    // The settings field is set through the parent login activity's injector setter, so a field
    // added to that parent needs a call here too; the other two fields use this class's own
    // setters.
    AbstractLoginActivity_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    injectWebIntentBuilder(instance, webIntentBuilderProvider.get());
    injectUpgradeRequiredManager(instance, upgradeRequiredManagerProvider.get());
  }

  /**
   * Static setters can be called alone to set one field; each field must be visible from this
   * package.
   */
  public static void injectWebIntentBuilder(LoginProActivity instance,
      WebIntentBuilder webIntentBuilder) {
    instance.webIntentBuilder = webIntentBuilder;
  }

  public static void injectUpgradeRequiredManager(LoginProActivity instance,
      UpgradeRequiredManager upgradeRequiredManager) {
    instance.upgradeRequiredManager = upgradeRequiredManager;
  }
}
