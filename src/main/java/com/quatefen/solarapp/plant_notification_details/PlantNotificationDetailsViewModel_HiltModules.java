/*
 * Holds two nested classes for PlantNotificationDetailsViewModel: BindsModule presents it as a
 * ViewModel, and KeyModule supplies its fully qualified class name as a string key.
 */
package com.quatefen.solarapp.plant_notification_details;

import androidx.lifecycle.ViewModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlantNotificationDetailsViewModel_HiltModules {
  private PlantNotificationDetailsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract with no body; it only declares the view model as a ViewModel.
     */
    public abstract ViewModel binds(
        PlantNotificationDetailsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {

      return "com.quatefen.solarapp.plant_notification_details.PlantNotificationDetailsViewModel";
    }
  }
}
