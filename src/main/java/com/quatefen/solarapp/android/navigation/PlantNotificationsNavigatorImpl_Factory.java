/*
 * Builds a PlantNotificationsNavigatorImpl by first taking a Fragment from a held provider and
 * then passing it to the navigator's constructor.
 */
package com.quatefen.solarapp.android.navigation;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

public final class PlantNotificationsNavigatorImpl_Factory implements Provider<PlantNotificationsNavigatorImpl> {
  private final Provider<Fragment> fragmentProvider;

  public PlantNotificationsNavigatorImpl_Factory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PlantNotificationsNavigatorImpl get() {
    // Every call asks the fragment provider again and builds a new navigator around the result.
    return newInstance(fragmentProvider.get());
  }

  public static PlantNotificationsNavigatorImpl_Factory create(Provider<Fragment> fragmentProvider) {
    return new PlantNotificationsNavigatorImpl_Factory(fragmentProvider);
  }

  public static PlantNotificationsNavigatorImpl newInstance(Fragment fragment) {
    // Lets callers that already hold a Fragment build the navigator without going through a
    // provider.
    return new PlantNotificationsNavigatorImpl(fragment);
  }
}
