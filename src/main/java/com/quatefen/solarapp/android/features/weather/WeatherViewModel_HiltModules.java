/*
 * Groups two nested holders for WeatherViewModel: an abstract binding that exposes it as a plain
 * ViewModel, and a key whose value is its fully qualified class name.
 */
package com.quatefen.solarapp.android.features.weather;

import androidx.lifecycle.ViewModel;

public final class WeatherViewModel_HiltModules {
  private WeatherViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(WeatherViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.quatefen.solarapp.android.features.weather.WeatherViewModel";
    }
  }
}
