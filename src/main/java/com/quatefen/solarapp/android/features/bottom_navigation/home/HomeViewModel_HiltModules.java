/*
 * Holds two helper modules for HomeViewModel: BindsModule exposes it under the ViewModel type, and
 * KeyModule supplies its fully qualified class name as a string key.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.home;

import androidx.lifecycle.ViewModel;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(HomeViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.quatefen.solarapp.android.features.bottom_navigation.home.HomeViewModel";
    }
  }
}
