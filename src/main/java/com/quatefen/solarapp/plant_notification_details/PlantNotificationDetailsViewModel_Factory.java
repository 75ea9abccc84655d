/*
 * Builds PlantNotificationDetailsViewModel instances from a PlantsCache, a NotificationsRepository
 * and a SavedStateHandle. The factory keeps one provider per constructor argument; get() asks each
 * provider for a value and passes all three to newInstance, which calls the view model's
 * constructor in that same order. create() only wraps the providers, so nothing is resolved until
 * get() runs.
 */
package com.quatefen.solarapp.plant_notification_details;

import androidx.lifecycle.SavedStateHandle;

import app.core.plant.PlantsCache;

import common.repository.NotificationsRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlantNotificationDetailsViewModel_Factory implements Provider<PlantNotificationDetailsViewModel> {
  private final Provider<PlantsCache> plantsCacheProvider;

  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public PlantNotificationDetailsViewModel_Factory(Provider<PlantsCache> plantsCacheProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.plantsCacheProvider = plantsCacheProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  // Each call constructs a new view model and queries all three providers again.
  @Override
  public PlantNotificationDetailsViewModel get() {
    return newInstance(plantsCacheProvider.get(), notificationsRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static PlantNotificationDetailsViewModel_Factory create(
      Provider<PlantsCache> plantsCacheProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PlantNotificationDetailsViewModel_Factory(plantsCacheProvider, notificationsRepositoryProvider, savedStateHandleProvider);
  }

  // Usable without any providers when the three dependencies are already at hand.
  public static PlantNotificationDetailsViewModel newInstance(PlantsCache plantsCache,
      NotificationsRepository notificationsRepository, SavedStateHandle savedStateHandle) {
    return new PlantNotificationDetailsViewModel(plantsCache, notificationsRepository, savedStateHandle);
  }
}
