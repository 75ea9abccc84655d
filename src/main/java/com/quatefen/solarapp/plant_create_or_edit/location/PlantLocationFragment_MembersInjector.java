/*
 * Fills a PlantLocationFragment's ConsentServiceManager field. injectMembers resolves one manager
 * from the provider on each call and passes it to the static setter, which can also be called
 * directly.
 */
package com.quatefen.solarapp.plant_create_or_edit.location;

import app.core.consent.ConsentServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlantLocationFragment_MembersInjector implements MembersInjector<PlantLocationFragment> {
  private final Provider<ConsentServiceManager> consentServiceManagerProvider;

  public PlantLocationFragment_MembersInjector(
      Provider<ConsentServiceManager> consentServiceManagerProvider) {
    this.consentServiceManagerProvider = consentServiceManagerProvider;
  }

  public static MembersInjector<PlantLocationFragment> create(
      Provider<ConsentServiceManager> consentServiceManagerProvider) {
    return new PlantLocationFragment_MembersInjector(consentServiceManagerProvider);
  }

  @Override
  public void injectMembers(PlantLocationFragment instance) {
    injectConsentServiceManager(instance, consentServiceManagerProvider.get());
  }

  public static void injectConsentServiceManager(PlantLocationFragment instance,
      ConsentServiceManager consentServiceManager) {
    // Assigns the field directly, so it cannot be private. Fragment code that reads it only sees a
    // value after injection has run.
    instance.consentServiceManager = consentServiceManager;
  }
}
