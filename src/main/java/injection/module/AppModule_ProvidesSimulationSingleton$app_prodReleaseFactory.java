package injection.module;

import com.quatefen.solarapp.android.widget.simulation.SimulationSingleton;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesSimulationSingleton$app_prodReleaseFactory implements Provider<SimulationSingleton> {
  /**
   * Calls provideSimulationSingleton on each invocation; a null return from the module throws
   * rather than reaching injection sites.
   */
  public static SimulationSingleton providesSimulationSingleton$app_prodRelease(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideSimulationSingleton());
  }
}
