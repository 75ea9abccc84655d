/*
 * Injects an events repository and a logo handler into a HomeProAVM. injectMembers reads both
 * providers, repository first, and forwards each value to its static setter; the setters assign
 * the fields directly and may be called without the injector.
 */
package com.quatefen.solarapp.android.vm.pro;

import com.quatefen.solarapp.android.util.LogoHandler;

import common.repository.EventsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeProAVM_MembersInjector implements MembersInjector<HomeProAVM> {
    private final Provider<EventsRepository> eventsRepositoryProvider;

    private final Provider<LogoHandler> logoHandlerProvider;

    /**
     * Both providers are stored unchecked; a null one surfaces only as a NullPointerException when
     * injectMembers calls get.
     */
    public HomeProAVM_MembersInjector(Provider<EventsRepository> eventsRepositoryProvider,
            Provider<LogoHandler> logoHandlerProvider) {
        this.eventsRepositoryProvider = eventsRepositoryProvider;
        this.logoHandlerProvider = logoHandlerProvider;
    }

    public static MembersInjector<HomeProAVM> create(
            Provider<EventsRepository> eventsRepositoryProvider,
            Provider<LogoHandler> logoHandlerProvider) {
        return new HomeProAVM_MembersInjector(eventsRepositoryProvider, logoHandlerProvider);
    }

    @Override
    public void injectMembers(HomeProAVM instance) {
        injectEventsRepository(instance, eventsRepositoryProvider.get());
        injectLogoHandler(instance, logoHandlerProvider.get());
    }

    public static void injectEventsRepository(HomeProAVM instance,
            EventsRepository eventsRepository) {
        instance.eventsRepository = eventsRepository;
    }

    public static void injectLogoHandler(HomeProAVM instance, LogoHandler logoHandler) {
        // The assignment needs the field visible from this class, which sits in the same package
        // as HomeProAVM; null is stored as is.
        instance.logoHandler = logoHandler;
    }
}
