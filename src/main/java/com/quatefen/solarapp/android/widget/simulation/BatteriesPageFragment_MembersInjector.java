/*
 * Hands a SimulationSingleton to a BatteriesPageFragment. The value is pulled from a stored
 * provider when injectMembers() runs and is written straight into the fragment's field.
 */
package com.quatefen.solarapp.android.widget.simulation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BatteriesPageFragment_MembersInjector implements MembersInjector<BatteriesPageFragment> {
  private final Provider<SimulationSingleton> simulationSingletonProvider;

  public BatteriesPageFragment_MembersInjector(
      Provider<SimulationSingleton> simulationSingletonProvider) {
    this.simulationSingletonProvider = simulationSingletonProvider;
  }

  public static MembersInjector<BatteriesPageFragment> create(
      Provider<SimulationSingleton> simulationSingletonProvider) {
    return new BatteriesPageFragment_MembersInjector(simulationSingletonProvider);
  }

  @Override
  public void injectMembers(BatteriesPageFragment instance) {
    // The provider is asked on every call, so each fragment gets whatever the provider returns at
    // that moment.
    injectSimulationSingleton(instance, simulationSingletonProvider.get());
  }

  public static void injectSimulationSingleton(BatteriesPageFragment instance,
      SimulationSingleton simulationSingleton) {
    // Static, so code that builds the fragment can set the field without an injector.
    instance.simulationSingleton = simulationSingleton;
  }
}
