/*
 * Fills the eventsRepository and logoHandler fields of a HomeProAVM that already exists, rather
 * than building one. injectMembers reads each provider once per call and delegates to the two
 * static setters, which the container can also call directly with values it already holds.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.home;

import com.quatefen.solarapp.android.util.LogoHandler;

import common.repository.EventsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeProAVM_MembersInjector implements MembersInjector<HomeProAVM> {
  private final Provider<EventsRepository> eventsRepositoryProvider;

  private final Provider<LogoHandler> logoHandlerProvider;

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
    // Fields are set in this order; if the logo provider throws, eventsRepository has already been
    // assigned while logoHandler stays unset.
    injectEventsRepository(instance, eventsRepositoryProvider.get());
    injectLogoHandler(instance, logoHandlerProvider.get());
  }

  public static void injectEventsRepository(HomeProAVM instance,
      EventsRepository eventsRepository) {
    instance.eventsRepository = eventsRepository;
  }

  public static void injectLogoHandler(HomeProAVM instance, LogoHandler logoHandler) {
    instance.logoHandler = logoHandler;
  }
}
