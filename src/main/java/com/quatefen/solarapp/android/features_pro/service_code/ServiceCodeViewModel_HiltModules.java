/*
 * Groups two Hilt modules for ServiceCodeViewModel: BindsModule maps it to the ViewModel type, and
 * KeyModule returns the class's fully qualified name as a string key.
 */
package com.quatefen.solarapp.android.features_pro.service_code;

import androidx.lifecycle.ViewModel;

/**
 * The Hilt Modules for injecting default {@link androidx.lifecycle.ViewModel} keys.
 */
public final class ServiceCodeViewModel_HiltModules {
  private ServiceCodeViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ServiceCodeViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.quatefen.solarapp.android.features_pro.service_code.ServiceCodeViewModel";
    }
  }
}
