/*
 * Groups two Hilt modules for MainKeyViewModel: BindsModule maps it to the ViewModel type, and
 * KeyModule returns its fully qualified class name as a string key.
 */
package com.quatefen.solarapp.android.features_pro.mainkey;

import androidx.lifecycle.ViewModel;

/**
 * The Hilt Modules for injecting default {@link androidx.lifecycle.ViewModel} keys.
 */
public final class MainKeyViewModel_HiltModules {
  private MainKeyViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MainKeyViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.quatefen.solarapp.android.features_pro.mainkey.MainKeyViewModel";
    }
  }
}
