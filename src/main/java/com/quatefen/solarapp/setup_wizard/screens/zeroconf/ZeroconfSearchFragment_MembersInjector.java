/*
 * Fills the two injected fields of a ZeroconfSearchFragment: the constructor keeps one Provider
 * per field, and injectMembers asks each provider for a value and passes it to the matching static
 * setter, navigator first, then app settings. The static setters can also be called directly with
 * ready values.
 */
package com.quatefen.solarapp.setup_wizard.screens.zeroconf;

import app.core.AppSettings;

import com.quatefen.solarapp.setup_wizard.navigator.SetupWizardNavigatorInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ZeroconfSearchFragment_MembersInjector implements MembersInjector<ZeroconfSearchFragment> {
  private final Provider<SetupWizardNavigatorInterface> setupWizardNavigatorProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public ZeroconfSearchFragment_MembersInjector(
      Provider<SetupWizardNavigatorInterface> setupWizardNavigatorProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.setupWizardNavigatorProvider = setupWizardNavigatorProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  public static MembersInjector<ZeroconfSearchFragment> create(
      Provider<SetupWizardNavigatorInterface> setupWizardNavigatorProvider,
      Provider<AppSettings> appSettingsProvider) {
    return new ZeroconfSearchFragment_MembersInjector(setupWizardNavigatorProvider, appSettingsProvider);
  }

  @Override
  public void injectMembers(ZeroconfSearchFragment instance) {
    // Values are pulled from the providers at each injection, so the providers' own scoping
    // decides whether fragments share an instance.
    injectSetupWizardNavigator(instance, setupWizardNavigatorProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
  }

  public static void injectSetupWizardNavigator(ZeroconfSearchFragment instance,
      SetupWizardNavigatorInterface setupWizardNavigator) {
    // Assigns the field directly, so the fragment's field must not be private.
    instance.setupWizardNavigator = setupWizardNavigator;
  }

  public static void injectAppSettings(ZeroconfSearchFragment instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }
}
