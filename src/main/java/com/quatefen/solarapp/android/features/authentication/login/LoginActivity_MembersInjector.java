/*
 * Fills a LoginActivity's three injected fields: the inherited appSettings, plus webIntentBuilder
 * and upgradeRequiredManager. injectMembers fetches one value from each stored provider and passes
 * it to a static setter; the setters assign fields directly and can also be called on their own.
 */
package com.quatefen.solarapp.android.features.authentication.login;

import app.core.AppSettings;
import app.core.tab.web.WebIntentBuilder;

import common.upgraderequired.UpgradeRequiredManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<WebIntentBuilder> webIntentBuilderProvider;

  private final Provider<UpgradeRequiredManager> upgradeRequiredManagerProvider;

  /**
   * Keeps the providers unresolved; values are pulled on each injectMembers call.
   */
  public LoginActivity_MembersInjector(Provider<AppSettings> appSettingsProvider,
      Provider<WebIntentBuilder> webIntentBuilderProvider,
      Provider<UpgradeRequiredManager> upgradeRequiredManagerProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.webIntentBuilderProvider = webIntentBuilderProvider;
    this.upgradeRequiredManagerProvider = upgradeRequiredManagerProvider;
  }

  /**
   * Static builder with the same effect as the constructor.
   */
  public static MembersInjector<LoginActivity> create(Provider<AppSettings> appSettingsProvider,
      Provider<WebIntentBuilder> webIntentBuilderProvider,
      Provider<UpgradeRequiredManager> upgradeRequiredManagerProvider) {
    return new LoginActivity_MembersInjector(appSettingsProvider, webIntentBuilderProvider, upgradeRequiredManagerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The inherited appSettings field is set by reusing AbstractLoginActivity_MembersInjector's
    // static setter, and it is set first, before the subclass's own fields.
    AbstractLoginActivity_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    injectWebIntentBuilder(instance, webIntentBuilderProvider.get());
    injectUpgradeRequiredManager(instance, upgradeRequiredManagerProvider.get());
  }

  public static void injectWebIntentBuilder(LoginActivity instance,
      WebIntentBuilder webIntentBuilder) {
    instance.webIntentBuilder = webIntentBuilder;
  }

  public static void injectUpgradeRequiredManager(LoginActivity instance,
      UpgradeRequiredManager upgradeRequiredManager) {
    instance.upgradeRequiredManager = upgradeRequiredManager;
  }
}
