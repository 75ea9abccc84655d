/*
 * Holds two nested modules for EventsViewModel. BindsModule maps it to the ViewModel type, and
 * KeyModule returns its fully qualified class name, which serves as its string key.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.plant_details.events;

import androidx.lifecycle.ViewModel;

public final class EventsViewModel_HiltModules {
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(EventsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.plant_details.events.EventsViewModel";
    }
  }

  private EventsViewModel_HiltModules() {
  }
}
