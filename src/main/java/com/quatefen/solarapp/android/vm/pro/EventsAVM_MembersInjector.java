/*
 * Gives an EventsAVM its events controller: the provider passed at construction is read once per
 * injectMembers call, and the result is assigned through injectEventsController, which can also be
 * used alone.
 */
package com.quatefen.solarapp.android.vm.pro;

import com.quatefen.solarapp.android.controllers.EventsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventsAVM_MembersInjector implements MembersInjector<EventsAVM> {
    private final Provider<EventsController> eventsControllerProvider;

    public EventsAVM_MembersInjector(Provider<EventsController> eventsControllerProvider) {
        this.eventsControllerProvider = eventsControllerProvider;
    }

    public static MembersInjector<EventsAVM> create(
            Provider<EventsController> eventsControllerProvider) {
        return new EventsAVM_MembersInjector(eventsControllerProvider);
    }

    @Override
    public void injectMembers(EventsAVM instance) {
        injectEventsController(instance, eventsControllerProvider.get());
    }

    public static void injectEventsController(EventsAVM instance,
            EventsController eventsController) {
        // Direct field write from this class, so the field must not be private in EventsAVM; null
        // is not rejected.
        instance.eventsController = eventsController;
    }
}
