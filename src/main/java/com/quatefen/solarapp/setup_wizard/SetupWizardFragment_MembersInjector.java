/*
 * Fills the appSettings field of a SetupWizardFragment from a provider. injectMembers asks the
 * provider for a value on each call and hands it to the static injectAppSettings, which writes it
 * straight into the field.
 */
package com.quatefen.solarapp.setup_wizard;

import app.core.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetupWizardFragment_MembersInjector implements MembersInjector<SetupWizardFragment> {
  private final Provider<AppSettings> appSettingsProvider;

  public SetupWizardFragment_MembersInjector(Provider<AppSettings> appSettingsProvider) {
    this.appSettingsProvider = appSettingsProvider;
  }

  public static MembersInjector<SetupWizardFragment> create(
      Provider<AppSettings> appSettingsProvider) {
    return new SetupWizardFragment_MembersInjector(appSettingsProvider);
  }

  @Override
  public void injectMembers(SetupWizardFragment instance) {
    injectAppSettings(instance, appSettingsProvider.get());
  }

  public static void injectAppSettings(SetupWizardFragment instance, AppSettings appSettings) {
    // Assigning the field directly needs appSettings to be visible from this package.
    instance.appSettings = appSettings;
  }
}
