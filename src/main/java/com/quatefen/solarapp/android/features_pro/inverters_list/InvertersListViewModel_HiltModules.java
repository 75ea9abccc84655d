/*
 * Holds two nested modules for InvertersListViewModel. BindsModule maps it to the ViewModel type,
 * and KeyModule returns its fully qualified class name as the string key.
 */
package com.quatefen.solarapp.android.features_pro.inverters_list;

import androidx.lifecycle.ViewModel;

public final class InvertersListViewModel_HiltModules {
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(InvertersListViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.quatefen.solarapp.android.features_pro.inverters_list.InvertersListViewModel";
    }
  }

  private InvertersListViewModel_HiltModules() {
  }
}
