/*
 * Fills two fields of an existing DatasourceSearchFragment: a custom tab intent builder and a shop
 * action URL resolver. The Providers are stored at construction and are only read inside
 * injectMembers. That method pulls one value from each, always the builder first and then the
 * resolver, and hands each to its static setter. The setters are public and can be used without
 * the providers.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.home;

import app.core.tab.custom.CustomTabIntentBuilder;

import com.quatefen.solarapp.android.features_pro.bottom_navigation.shop.ShopActionToUrlResolver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DatasourceSearchFragment_MembersInjector implements MembersInjector<DatasourceSearchFragment> {
  // Source for the customTabIntentBuilder field; it is asked for a value each time injectMembers
  // runs.
  private final Provider<CustomTabIntentBuilder> customTabIntentBuilderProvider;

  // Source for the shopActionToUrlResolver field; it is read after the builder provider.
  private final Provider<ShopActionToUrlResolver> shopActionToUrlResolverProvider;

  public DatasourceSearchFragment_MembersInjector(
      Provider<CustomTabIntentBuilder> customTabIntentBuilderProvider,
      Provider<ShopActionToUrlResolver> shopActionToUrlResolverProvider) {
    this.customTabIntentBuilderProvider = customTabIntentBuilderProvider;
    this.shopActionToUrlResolverProvider = shopActionToUrlResolverProvider;
  }

  public static MembersInjector<DatasourceSearchFragment> create(
      Provider<CustomTabIntentBuilder> customTabIntentBuilderProvider,
      Provider<ShopActionToUrlResolver> shopActionToUrlResolverProvider) {
    return new DatasourceSearchFragment_MembersInjector(customTabIntentBuilderProvider, shopActionToUrlResolverProvider);
  }

  // Queries both providers afresh on every call, so re-injecting a fragment overwrites both fields
  // with the new values.
  @Override
  public void injectMembers(DatasourceSearchFragment instance) {
    injectCustomTabIntentBuilder(instance, customTabIntentBuilderProvider.get());
    injectShopActionToUrlResolver(instance, shopActionToUrlResolverProvider.get());
  }

  // Bare field write with no check; a null argument is stored as is.
  @InjectedFieldSignature("com.quatefen.solarapp.android.features_pro.bottom_navigation.home.DatasourceSearchFragment.customTabIntentBuilder")
  public static void injectCustomTabIntentBuilder(DatasourceSearchFragment instance,
      CustomTabIntentBuilder customTabIntentBuilder) {
    instance.customTabIntentBuilder = customTabIntentBuilder;
  }

  // Same direct assignment as the builder setter, again with no check on the value.
  @InjectedFieldSignature("com.quatefen.solarapp.android.features_pro.bottom_navigation.home.DatasourceSearchFragment.shopActionToUrlResolver")
  public static void injectShopActionToUrlResolver(DatasourceSearchFragment instance,
      ShopActionToUrlResolver shopActionToUrlResolver) {
    instance.shopActionToUrlResolver = shopActionToUrlResolver;
  }
}
