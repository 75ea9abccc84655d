/*
 * Creates UserSelectionViewModel for Dagger from a single PlantsCache provider. get() resolves the
 * provider on each call and passes the result to newInstance, so every call builds a fresh view
 * model.
 */
package com.quatefen.solarapp.plant_notification_details.user_selection;

import app.core.plant.PlantsCache;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserSelectionViewModel_Factory implements Factory<UserSelectionViewModel> {
  private final Provider<PlantsCache> plantsCacheProvider;

  public UserSelectionViewModel_Factory(Provider<PlantsCache> plantsCacheProvider) {
    this.plantsCacheProvider = plantsCacheProvider;
  }

  @Override
  public UserSelectionViewModel get() {
    return newInstance(plantsCacheProvider.get());
  }

  public static UserSelectionViewModel_Factory create(Provider<PlantsCache> plantsCacheProvider) {
    return new UserSelectionViewModel_Factory(plantsCacheProvider);
  }

  // Lets callers that already hold a PlantsCache build the view model without a provider.
  public static UserSelectionViewModel newInstance(PlantsCache plantsCache) {
    return new UserSelectionViewModel(plantsCache);
  }
}
