/*
 * Fills a LiveDataFragment's injectable field: injectMembers pulls one KsemUseCase from the
 * provider given at construction and hands it to the static injectKsemUseCase, which writes the
 * fragment's ksemUseCase field directly.
 */
package com.quatefen.solarapp.live_data;

import app.core.ksem.KsemUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LiveDataFragment_MembersInjector implements MembersInjector<LiveDataFragment> {
  private final Provider<KsemUseCase> ksemUseCaseProvider;

  public LiveDataFragment_MembersInjector(Provider<KsemUseCase> ksemUseCaseProvider) {
    this.ksemUseCaseProvider = ksemUseCaseProvider;
  }

  public static MembersInjector<LiveDataFragment> create(
      Provider<KsemUseCase> ksemUseCaseProvider) {
    return new LiveDataFragment_MembersInjector(ksemUseCaseProvider);
  }

  @Override
  public void injectMembers(LiveDataFragment instance) {
    injectKsemUseCase(instance, ksemUseCaseProvider.get());
  }

  public static void injectKsemUseCase(LiveDataFragment instance, KsemUseCase ksemUseCase) {
    // Direct assignment requires ksemUseCase to be non-private and visible within this package,
    // and it overwrites any earlier value.
    instance.ksemUseCase = ksemUseCase;
  }
}
