/*
 * Sets the single injectable field of a KsemFirstOpenFragment, the KSEM access token preferences.
 * It asks the provider once per injectMembers call and assigns the result directly.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.home.ksem;

import app.core.shared_preferences.KsemAccessTokenPreferencesInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KsemFirstOpenFragment_MembersInjector implements MembersInjector<KsemFirstOpenFragment> {
  private final Provider<KsemAccessTokenPreferencesInterface> ksemAccessTokenPreferencesProvider;

  public KsemFirstOpenFragment_MembersInjector(
      Provider<KsemAccessTokenPreferencesInterface> ksemAccessTokenPreferencesProvider) {
    this.ksemAccessTokenPreferencesProvider = ksemAccessTokenPreferencesProvider;
  }

  public static MembersInjector<KsemFirstOpenFragment> create(
      Provider<KsemAccessTokenPreferencesInterface> ksemAccessTokenPreferencesProvider) {
    return new KsemFirstOpenFragment_MembersInjector(ksemAccessTokenPreferencesProvider);
  }

  @Override
  public void injectMembers(KsemFirstOpenFragment instance) {
    injectKsemAccessTokenPreferences(instance, ksemAccessTokenPreferencesProvider.get());
  }

  /**
   * This is a direct field write, so ksemAccessTokenPreferences must stay non-private and the
   * fragment must live in this package. The field is typed by the interface, so any implementation
   * the binding supplies fits.
   */
  public static void injectKsemAccessTokenPreferences(KsemFirstOpenFragment instance,
      KsemAccessTokenPreferencesInterface ksemAccessTokenPreferences) {
    instance.ksemAccessTokenPreferences = ksemAccessTokenPreferences;
  }
}
