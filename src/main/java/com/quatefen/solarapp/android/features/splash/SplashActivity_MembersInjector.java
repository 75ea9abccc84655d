/*
 * Fills the firstActivityResolver field of a SplashActivity. injectMembers pulls a resolver from
 * the stored provider and passes it to the static injectFirstActivityResolver, which assigns the
 * field directly.
 */
package com.quatefen.solarapp.android.features.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<FirstActivityResolver> firstActivityResolverProvider;

  public SplashActivity_MembersInjector(
      Provider<FirstActivityResolver> firstActivityResolverProvider) {
    this.firstActivityResolverProvider = firstActivityResolverProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<FirstActivityResolver> firstActivityResolverProvider) {
    return new SplashActivity_MembersInjector(firstActivityResolverProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A fresh request is made on every injection, so the activity receives whatever the provider
    // returns at that moment rather than a value cached here.
    injectFirstActivityResolver(instance, firstActivityResolverProvider.get());
  }

  public static void injectFirstActivityResolver(SplashActivity instance,
      FirstActivityResolver firstActivityResolver) {
    // The direct field write means the field must stay visible within this package.
    instance.firstActivityResolver = firstActivityResolver;
  }
}
