package com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.plant_details.events;

/**
 * Injection entry point for EventsFragment; the component supplies the implementation.
 */
public interface EventsFragment_GeneratedInjector {
  void injectEventsFragment(EventsFragment eventsFragment);
}
