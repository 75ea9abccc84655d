/*
 * Assembles InvertersController instances from three repositories: inverters, events and yield.
 * Each one comes from its own Provider that is held from construction. get() resolves the three in
 * that order and passes them to AppModule's providesInvertersController. The static create only
 * stores the providers, and the static provides method makes the module call directly for callers
 * that already hold the repositories.
 */
package injection.module;

import com.quatefen.solarapp.android.controllers.InvertersController;

import common.repository.EventsRepository;
import common.repository.InvertersRepository;
import common.repository.YieldRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesInvertersControllerFactory implements Factory<InvertersController> {
  private final AppModule module;

  private final Provider<InvertersRepository> invertersRepositoryProvider;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  private final Provider<YieldRepository> yieldRepositoryProvider;

  public AppModule_ProvidesInvertersControllerFactory(
      AppModule module,
      Provider<InvertersRepository> invertersRepositoryProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<YieldRepository> yieldRepositoryProvider) {
    this.module = module;
    this.invertersRepositoryProvider = invertersRepositoryProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.yieldRepositoryProvider = yieldRepositoryProvider;
  }

  @Override
  public InvertersController get() {
    // The arguments are evaluated left to right, so a failure in the inverters provider stops the
    // events and yield lookups from running. All three are resolved again on each call.
    return providesInvertersController(module, invertersRepositoryProvider.get(), eventsRepositoryProvider.get(), yieldRepositoryProvider.get());
  }

  public static AppModule_ProvidesInvertersControllerFactory create(
      AppModule module,
      Provider<InvertersRepository> invertersRepositoryProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<YieldRepository> yieldRepositoryProvider) {
    return new AppModule_ProvidesInvertersControllerFactory(module, invertersRepositoryProvider, eventsRepositoryProvider, yieldRepositoryProvider);
  }

  /**
   * The parameter order must match the module method's parameter order exactly. Passing the events
   * and yield repositories the other way round would not compile only if their types differ, which
   * they do here.
   */
  public static InvertersController providesInvertersController(
      AppModule instance,
      InvertersRepository invertersRepository,
      EventsRepository eventRepository,
      YieldRepository yieldRepository) {
    // Throws NullPointerException when the module returns null, so an injected InvertersController
    // is never null.
    return Preconditions.checkNotNullFromProvides(instance.providesInvertersController(invertersRepository, eventRepository, yieldRepository));
  }
}
