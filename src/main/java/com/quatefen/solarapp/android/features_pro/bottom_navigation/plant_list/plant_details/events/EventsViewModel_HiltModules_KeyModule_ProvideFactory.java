/*
 * Exposes the key string from EventsViewModel_HiltModules.KeyModule as a Provider of String. Both
 * get and the static provide route it through Dagger's checkNotNullFromProvides, which throws when
 * the module yields null.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.plant_details.events;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EventsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EventsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder on the first create call, so all callers share one factory
   * instance.
   */
  private static final class InstanceHolder {
    private static final EventsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
