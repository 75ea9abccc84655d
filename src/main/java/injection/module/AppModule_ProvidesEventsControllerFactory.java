package injection.module;

import com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.plant_details.events.EventsController;

import common.repository.EventsRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesEventsControllerFactory implements Provider<EventsController> {
    /**
     * This factory name has no build-variant suffix, unlike most of its siblings.
     */
    public static EventsController providesEventsController(AppModule module, EventsRepository eventsRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideEventsController(eventsRepository));
    }
}
