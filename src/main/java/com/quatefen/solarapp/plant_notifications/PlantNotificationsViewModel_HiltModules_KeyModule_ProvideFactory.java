/*
 * Exposes KeyModule's view model key as a Provider<String>. create returns one shared instance,
 * held by a nested holder class and built on first use, and provide rejects a null key by
 * throwing.
 */
package com.quatefen.solarapp.plant_notifications;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlantNotificationsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlantNotificationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PlantNotificationsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PlantNotificationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlantNotificationsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
