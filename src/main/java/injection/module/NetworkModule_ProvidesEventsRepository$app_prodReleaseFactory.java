/*
 * Supplies an EventsRepository that the module builds on an EventClient. get() resolves the
 * client, and the static helper calls provideEventsRepository and checks the result for null.
 */
package injection.module;

import common.repository.EventsRepository;
import common.restApi.event.client.EventClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesEventsRepository$app_prodReleaseFactory implements Provider<EventsRepository> {
  private final NetworkModule module;
  private final Provider<EventClient> eventClientProvider;

  public NetworkModule_ProvidesEventsRepository$app_prodReleaseFactory(NetworkModule module, Provider<EventClient> eventClientProvider) {
    this.module = module;
    this.eventClientProvider = eventClientProvider;
  }

  @Override
  public EventsRepository get() {
    // The EventClient is requested again on each call before the module is invoked.
    return providesEventsRepository$app_prodRelease(module, eventClientProvider.get());
  }

  public static EventsRepository providesEventsRepository$app_prodRelease(NetworkModule module,
      EventClient eventClient) {
    return Preconditions.checkNotNullFromProvides(module.provideEventsRepository(eventClient));
  }
}
