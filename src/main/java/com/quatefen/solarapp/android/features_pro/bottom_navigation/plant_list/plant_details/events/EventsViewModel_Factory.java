/*
 * Supplies EventsViewModel instances to Dagger. Each one is built from an EventsController
 * obtained through the provider stored at construction.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.plant_details.events;

import javax.inject.Provider;

public final class EventsViewModel_Factory implements Provider<EventsViewModel> {
  private final Provider<EventsController> eventsControllerProvider;

  public EventsViewModel_Factory(Provider<EventsController> eventsControllerProvider) {
    this.eventsControllerProvider = eventsControllerProvider;
  }

  @Override
  public EventsViewModel get() {
    // A controller is requested on every get, so the provider's scoping decides whether separate
    // view models share one controller.
    return newInstance(eventsControllerProvider.get());
  }

  public static EventsViewModel_Factory create(
      Provider<EventsController> eventsControllerProvider) {
    return new EventsViewModel_Factory(eventsControllerProvider);
  }

  public static EventsViewModel newInstance(EventsController eventsController) {
    return new EventsViewModel(eventsController);
  }
}
