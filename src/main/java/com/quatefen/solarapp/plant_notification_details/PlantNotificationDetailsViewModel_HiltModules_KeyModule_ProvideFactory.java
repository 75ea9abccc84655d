/*
 * Supplies the view model's string key by delegating to KeyModule.provide(). A single instance,
 * created the first time create() touches InstanceHolder, is shared by every create() call.
 */
package com.quatefen.solarapp.plant_notification_details;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlantNotificationDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlantNotificationDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the key method returns null.
    return Preconditions.checkNotNullFromProvides(PlantNotificationDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PlantNotificationDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlantNotificationDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
