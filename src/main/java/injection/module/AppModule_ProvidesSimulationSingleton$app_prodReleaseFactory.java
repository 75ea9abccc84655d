/*
 * Supplies the SimulationSingleton from the module with no other dependency. Nothing here caches
 * it, so whether callers share one instance depends on what provideSimulationSingleton returns.
 */
package injection.module;

import com.quatefen.solarapp.android.widget.simulation.SimulationSingleton;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesSimulationSingleton$app_prodReleaseFactory implements Provider<SimulationSingleton> {
  private final AppModule module;

  public AppModule_ProvidesSimulationSingleton$app_prodReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SimulationSingleton get() {
    return providesSimulationSingleton$app_prodRelease(module);
  }

  public static SimulationSingleton providesSimulationSingleton$app_prodRelease(AppModule module) {
    // A null result throws.
    return Preconditions.checkNotNullFromProvides(module.provideSimulationSingleton());
  }
}
