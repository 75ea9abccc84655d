/*
 * Fills the navigator field of a PlantNotificationsFragment from a navigator provider.
 * injectMembers pulls one navigator per call and hands it to the static injectNavigator, which
 * does the field write.
 */
package com.quatefen.solarapp.plant_notifications;

import com.quatefen.solarapp.plant_notifications.navigation.PlantNotificationsNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlantNotificationsFragment_MembersInjector implements MembersInjector<PlantNotificationsFragment> {
  private final Provider<PlantNotificationsNavigator> navigatorProvider;

  public PlantNotificationsFragment_MembersInjector(
      Provider<PlantNotificationsNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<PlantNotificationsFragment> create(
      Provider<PlantNotificationsNavigator> navigatorProvider) {
    return new PlantNotificationsFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(PlantNotificationsFragment instance) {
    // A fresh get() on each call means whether fragments share one navigator depends on the
    // provider's own scoping.
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(PlantNotificationsFragment instance,
      PlantNotificationsNavigator navigator) {
    instance.navigator = navigator;
  }
}
