/*
 * Writes a NotificationPermissionResolver and a PlantsCache into a
 * PlantNotificationDetailsFragment's fields. The two providers are fixed at construction, and
 * injectMembers pulls one value from each on every call and hands it to a static setter. The
 * setters assign the fragment's fields directly, so those fields must stay visible to this
 * package.
 */
package com.quatefen.solarapp.plant_notification_details;

import app.core.plant.PlantsCache;

import common.model.NotificationPermissionResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlantNotificationDetailsFragment_MembersInjector implements MembersInjector<PlantNotificationDetailsFragment> {
  private final Provider<NotificationPermissionResolver> notificationPermissionResolverProvider;

  private final Provider<PlantsCache> plantsCacheProvider;

  public PlantNotificationDetailsFragment_MembersInjector(
      Provider<NotificationPermissionResolver> notificationPermissionResolverProvider,
      Provider<PlantsCache> plantsCacheProvider) {
    this.notificationPermissionResolverProvider = notificationPermissionResolverProvider;
    this.plantsCacheProvider = plantsCacheProvider;
  }

  public static MembersInjector<PlantNotificationDetailsFragment> create(
      Provider<NotificationPermissionResolver> notificationPermissionResolverProvider,
      Provider<PlantsCache> plantsCacheProvider) {
    return new PlantNotificationDetailsFragment_MembersInjector(notificationPermissionResolverProvider, plantsCacheProvider);
  }

  @Override
  public void injectMembers(PlantNotificationDetailsFragment instance) {
    // Values are fetched when injection runs, not when the injector is built, so the fragment
    // receives whatever the providers return at that moment.
    injectNotificationPermissionResolver(instance, notificationPermissionResolverProvider.get());
    injectPlantsCache(instance, plantsCacheProvider.get());
  }

  // Being static, this setter can be called with a value obtained elsewhere, without an injector
  // instance.
  public static void injectNotificationPermissionResolver(
      PlantNotificationDetailsFragment instance,
      NotificationPermissionResolver notificationPermissionResolver) {
    instance.notificationPermissionResolver = notificationPermissionResolver;
  }

  public static void injectPlantsCache(PlantNotificationDetailsFragment instance,
      PlantsCache plantsCache) {
    instance.plantsCache = plantsCache;
  }
}
