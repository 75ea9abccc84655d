/*
 * Builds PlantNotificationsViewModel instances from three providers: a notifications repository, a
 * plants cache and a notification permission resolver. get() asks each provider for a value and
 * passes all three, in that order, to newInstance, which calls the constructor. create wraps the
 * providers into a factory, and newInstance can also be called directly with ready-made
 * dependencies.
 */
package com.quatefen.solarapp.plant_notifications;

import app.core.plant.PlantsCache;

import common.model.NotificationPermissionResolver;
import common.repository.NotificationsRepository;

import javax.inject.Provider;

public final class PlantNotificationsViewModel_Factory implements Provider<PlantNotificationsViewModel> {
  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  private final Provider<PlantsCache> plantsCacheProvider;

  private final Provider<NotificationPermissionResolver> notificationPermissionResolverProvider;

  public PlantNotificationsViewModel_Factory(
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<PlantsCache> plantsCacheProvider,
      Provider<NotificationPermissionResolver> notificationPermissionResolverProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.plantsCacheProvider = plantsCacheProvider;
    this.notificationPermissionResolverProvider = notificationPermissionResolverProvider;
  }

  @Override
  public PlantNotificationsViewModel get() {
    // Every call builds a new view model. The providers are read in argument order, so a provider
    // that throws stops construction before the later providers are touched.
    return newInstance(notificationsRepositoryProvider.get(), plantsCacheProvider.get(), notificationPermissionResolverProvider.get());
  }

  public static PlantNotificationsViewModel_Factory create(
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<PlantsCache> plantsCacheProvider,
      Provider<NotificationPermissionResolver> notificationPermissionResolverProvider) {
    return new PlantNotificationsViewModel_Factory(notificationsRepositoryProvider, plantsCacheProvider, notificationPermissionResolverProvider);
  }

  /**
   * Takes dependencies directly rather than through providers, so the caller decides which
   * instances the new view model shares.
   */
  public static PlantNotificationsViewModel newInstance(
      NotificationsRepository notificationsRepository, PlantsCache plantsCache,
      NotificationPermissionResolver permissionsResolver) {
    return new PlantNotificationsViewModel(notificationsRepository, plantsCache, permissionsResolver);
  }
}
