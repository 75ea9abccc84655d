/*
 * Groups two nested holders for ContactInstallerViewModel: an abstract binding that exposes it as
 * a plain ViewModel, and a key whose value is the class's fully qualified name.
 */
package com.quatefen.solarapp.android.features.settings.contact_installer;

import androidx.lifecycle.ViewModel;

public final class ContactInstallerViewModel_HiltModules {
  private ContactInstallerViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ContactInstallerViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.quatefen.solarapp.android.features.settings.contact_installer.ContactInstallerViewModel";
    }
  }
}
