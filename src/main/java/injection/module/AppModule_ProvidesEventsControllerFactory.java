/*
 * Provides an EventsController by fetching an EventsRepository from its provider and passing it to
 * AppModule.provideEventsController. A null controller from the module ends in
 * NullPointerException.
 */
package injection.module;

import com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.plant_details.events.EventsController;

import common.repository.EventsRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesEventsControllerFactory implements Provider<EventsController> {
    private final AppModule module;

    private final Provider<EventsRepository> eventsRepositoryProvider;

    public AppModule_ProvidesEventsControllerFactory(AppModule module, Provider<EventsRepository> eventsRepositoryProvider) {
        this.module = module;
        this.eventsRepositoryProvider = eventsRepositoryProvider;
    }

    @Override
    public EventsController get() {
        return providesEventsController(module, eventsRepositoryProvider.get());
    }

    /**
     * The repository is taken as given; its lifetime is decided by whichever provider or caller
     * supplied it.
     */
    public static EventsController providesEventsController(AppModule module, EventsRepository eventsRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideEventsController(eventsRepository));
    }
}
