/*
 * Supplies an EventLoggerInterface from the module with no other dependency. get() forwards to the
 * static providesEventLogger.
 */
package injection.module;

import common.restApi.log.EventLoggerInterface;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesEventLoggerFactory implements Provider<EventLoggerInterface> {
  private final NetworkModule module;

  public NetworkModule_ProvidesEventLoggerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public EventLoggerInterface get() {
    return providesEventLogger(module);
  }

  public static EventLoggerInterface providesEventLogger(NetworkModule module) {
    // A null logger from provideEventLogger throws instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideEventLogger());
  }
}
