package com.quatefen.solarapp.plant_notification_details;

/**
 * Implemented by the dependency-injection component so the fragment can receive its fields without
 * knowing which component built it.
 */
public interface PlantNotificationDetailsFragment_GeneratedInjector {
  void injectPlantNotificationDetailsFragment(PlantNotificationDetailsFragment plantNotificationDetailsFragment);
}
