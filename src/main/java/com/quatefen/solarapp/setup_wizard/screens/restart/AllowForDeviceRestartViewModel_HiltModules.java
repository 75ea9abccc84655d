/*
 * Groups the Hilt bindings for AllowForDeviceRestartViewModel: BindsModule binds it to ViewModel,
 * and KeyModule returns its fully qualified class name as its key.
 */
package com.quatefen.solarapp.setup_wizard.screens.restart;

import androidx.lifecycle.ViewModel;

public final class AllowForDeviceRestartViewModel_HiltModules {
  private AllowForDeviceRestartViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AllowForDeviceRestartViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.quatefen.solarapp.setup_wizard.screens.restart.AllowForDeviceRestartViewModel";
    }
  }
}
