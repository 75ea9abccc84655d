/*
 * Fills a PlantListProAVM with three repositories: inverters, events, and a yield repository that
 * goes into the field named repository. Each injectMembers call reads the three providers in that
 * order and hands the results to static setters, which assign the fields directly and can also be
 * used on their own.
 */
package com.quatefen.solarapp.android.vm.pro;

import common.repository.EventsRepository;
import common.repository.InvertersRepository;
import common.repository.YieldRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlantListProAVM_MembersInjector implements MembersInjector<PlantListProAVM> {
    private final Provider<InvertersRepository> invertersRepositoryProvider;

    private final Provider<EventsRepository> eventsRepositoryProvider;

    /**
     * Supplies the YieldRepository; its plain name follows the target field repository rather than
     * the type.
     */
    private final Provider<YieldRepository> repositoryProvider;

    public PlantListProAVM_MembersInjector(Provider<InvertersRepository> invertersRepositoryProvider,
            Provider<EventsRepository> eventsRepositoryProvider,
            Provider<YieldRepository> repositoryProvider) {
        this.invertersRepositoryProvider = invertersRepositoryProvider;
        this.eventsRepositoryProvider = eventsRepositoryProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<PlantListProAVM> create(
            Provider<InvertersRepository> invertersRepositoryProvider,
            Provider<EventsRepository> eventsRepositoryProvider,
            Provider<YieldRepository> repositoryProvider) {
        return new PlantListProAVM_MembersInjector(invertersRepositoryProvider, eventsRepositoryProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(PlantListProAVM instance) {
        // Every call pulls values from the providers again; if one get throws, the fields after it
        // stay unset and the instance is only partly filled.
        injectInvertersRepository(instance, invertersRepositoryProvider.get());
        injectEventsRepository(instance, eventsRepositoryProvider.get());
        injectRepository(instance, repositoryProvider.get());
    }

    public static void injectInvertersRepository(PlantListProAVM instance,
            InvertersRepository invertersRepository) {
        instance.invertersRepository = invertersRepository;
    }

    public static void injectEventsRepository(PlantListProAVM instance,
            EventsRepository eventsRepository) {
        instance.eventsRepository = eventsRepository;
    }

    public static void injectRepository(PlantListProAVM instance, YieldRepository repository) {
        // The target field is repository, typed YieldRepository; it must be non-private in
        // PlantListProAVM for this assignment to compile, and null is not rejected.
        instance.repository = repository;
    }
}
