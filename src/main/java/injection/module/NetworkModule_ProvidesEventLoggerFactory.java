package injection.module;

import common.restApi.log.EventLoggerInterface;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesEventLoggerFactory implements Provider<EventLoggerInterface> {
  /**
   * Takes no inputs but the module; a null event logger throws instead of being injected.
   */
  public static EventLoggerInterface providesEventLogger(NetworkModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideEventLogger());
  }
}
