package com.quatefen.solarapp.plant_notifications;

/**
 * Implemented by the injection component so the fragment's fields can be populated once it is
 * attached.
 */
public interface PlantNotificationsFragment_GeneratedInjector {
  void injectPlantNotificationsFragment(PlantNotificationsFragment plantNotificationsFragment);
}
