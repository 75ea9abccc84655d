/*
 * Hands a SimulationSingleton to an InvertersPageFragment. It stores a provider, asks it for a
 * value on each injectMembers() call, and assigns that value directly to the fragment's field.
 */
package com.quatefen.solarapp.android.widget.simulation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvertersPageFragment_MembersInjector implements MembersInjector<InvertersPageFragment> {
  private final Provider<SimulationSingleton> simulationSingletonProvider;

  public InvertersPageFragment_MembersInjector(
      Provider<SimulationSingleton> simulationSingletonProvider) {
    this.simulationSingletonProvider = simulationSingletonProvider;
  }

  public static MembersInjector<InvertersPageFragment> create(
      Provider<SimulationSingleton> simulationSingletonProvider) {
    return new InvertersPageFragment_MembersInjector(simulationSingletonProvider);
  }

  @Override
  public void injectMembers(InvertersPageFragment instance) {
    // Nothing is cached here, so every injection calls the provider once more.
    injectSimulationSingleton(instance, simulationSingletonProvider.get());
  }

  public static void injectSimulationSingleton(InvertersPageFragment instance,
      SimulationSingleton simulationSingleton) {
    // Static, so the field can be set without making an injector instance.
    instance.simulationSingleton = simulationSingleton;
  }
}
