/*
 * Groups two holders for LiveDataViewModel: BindsModule exposes it as a ViewModel, and KeyModule
 * returns its fully qualified class name as a string key.
 */
package com.quatefen.solarapp.live_data;

import androidx.lifecycle.ViewModel;

/** @noinspection ALL */
public final class LiveDataViewModel_HiltModules {
  private LiveDataViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(LiveDataViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.quatefen.solarapp.live_data.LiveDataViewModel";
    }
  }
}
