/*
 * Fills three fields of an existing ShopProAVM: invertersRepository, snResolver and settings. The
 * constructor only stores one provider per field. injectMembers then takes a fresh value from each
 * provider and passes it to the matching static setter, in the order repository, resolver,
 * settings. Each static setter assigns its field directly and can be used alone when the value is
 * already at hand.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.shop;

import app.core.AppSettings;

import com.quatefen.solarapp.android.util.SnResolver;

import common.repository.InvertersRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopProAVM_MembersInjector implements MembersInjector<ShopProAVM> {
  private final Provider<InvertersRepository> invertersRepositoryProvider;

  private final Provider<SnResolver> snResolverProvider;

  private final Provider<AppSettings> settingsProvider;

  public ShopProAVM_MembersInjector(Provider<InvertersRepository> invertersRepositoryProvider,
      Provider<SnResolver> snResolverProvider, Provider<AppSettings> settingsProvider) {
    this.invertersRepositoryProvider = invertersRepositoryProvider;
    this.snResolverProvider = snResolverProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<ShopProAVM> create(
      Provider<InvertersRepository> invertersRepositoryProvider,
      Provider<SnResolver> snResolverProvider, Provider<AppSettings> settingsProvider) {
    return new ShopProAVM_MembersInjector(invertersRepositoryProvider, snResolverProvider, settingsProvider);
  }

  @Override
  public void injectMembers(ShopProAVM instance) {
    // Every call queries all three providers again. Injecting the same instance twice therefore
    // replaces each field with whatever the providers return at that moment.
    injectInvertersRepository(instance, invertersRepositoryProvider.get());
    injectSnResolver(instance, snResolverProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectInvertersRepository(ShopProAVM instance,
      InvertersRepository invertersRepository) {
    instance.invertersRepository = invertersRepository;
  }

  public static void injectSnResolver(ShopProAVM instance, SnResolver snResolver) {
    instance.snResolver = snResolver;
  }

  /**
   * Direct field writes mean settings, like the other two fields, cannot be private in ShopProAVM.
   */
  public static void injectSettings(ShopProAVM instance, AppSettings settings) {
    instance.settings = settings;
  }
}
