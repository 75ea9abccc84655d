/*
 * Hands a SimulationSingleton to a CommercialSimulationFragment. The provider is held until
 * injectMembers() runs, and the value is then written directly into the fragment's field through a
 * static setter.
 */
package com.quatefen.solarapp.android.widget.simulation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommercialSimulationFragment_MembersInjector implements MembersInjector<CommercialSimulationFragment> {
  private final Provider<SimulationSingleton> simulationSingletonProvider;

  public CommercialSimulationFragment_MembersInjector(
      Provider<SimulationSingleton> simulationSingletonProvider) {
    this.simulationSingletonProvider = simulationSingletonProvider;
  }

  public static MembersInjector<CommercialSimulationFragment> create(
      Provider<SimulationSingleton> simulationSingletonProvider) {
    return new CommercialSimulationFragment_MembersInjector(simulationSingletonProvider);
  }

  @Override
  public void injectMembers(CommercialSimulationFragment instance) {
    // The provider is asked again for every fragment that is injected. It is not read when the
    // injector is built.
    injectSimulationSingleton(instance, simulationSingletonProvider.get());
  }

  public static void injectSimulationSingleton(CommercialSimulationFragment instance,
      SimulationSingleton simulationSingleton) {
    // A direct field write, so the fragment's field must not be private within this package.
    instance.simulationSingleton = simulationSingleton;
  }
}
