/*
 * Groups the two Hilt modules for PlantNotificationsViewModel: one binds the view model under the
 * ViewModel type, and the other supplies its string key.
 */
package com.quatefen.solarapp.plant_notifications;

import androidx.lifecycle.ViewModel;

/**
 * Holder for the view model's key and binding modules.
 */
public final class PlantNotificationsViewModel_HiltModules {
  private PlantNotificationsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PlantNotificationsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The key is the view model's fully qualified class name.
      return "com.quatefen.solarapp.plant_notifications.PlantNotificationsViewModel";
    }
  }
}
