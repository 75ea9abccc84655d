/*
 * Groups two nested holders for PortalAccountViewModel: an abstract binding that exposes it as a
 * plain ViewModel, and a key holding the class's fully qualified name.
 */
package com.quatefen.solarapp.android.features.settings.portal_account;

import androidx.lifecycle.ViewModel;

public final class PortalAccountViewModel_HiltModules {
  private PortalAccountViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PortalAccountViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.quatefen.solarapp.android.features.settings.portal_account.PortalAccountViewModel";
    }
  }
}
