package com.quatefen.solarapp.android.features.settings.contact_installer;

/**
 * Implemented by the injection component so a ContactInstallerFragment can have its fields filled
 * after the framework creates it.
 */
public interface ContactInstallerFragment_GeneratedInjector {
  void injectContactInstallerFragment(ContactInstallerFragment contactInstallerFragment);
}
