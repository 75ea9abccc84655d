/*
 * Fills two fields of an existing DatasourceDetailsFragment: a custom tab intent builder and a
 * shop action URL resolver. Both Providers are stored when the injector is built and are not
 * queried until injectMembers runs. That method takes one value from each provider and hands it to
 * the matching static setter, always in the same order: the builder field first, then the resolver
 * field. The static setters can be called on their own and do no checks.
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
public final class DatasourceDetailsFragment_MembersInjector implements MembersInjector<DatasourceDetailsFragment> {
  // Source for the customTabIntentBuilder field; it is asked for a value on each injectMembers
  // call.
  private final Provider<CustomTabIntentBuilder> customTabIntentBuilderProvider;

  // Source for the shopActionToUrlResolver field; it is read right after the builder provider.
  private final Provider<ShopActionToUrlResolver> shopActionToUrlResolverProvider;

  public DatasourceDetailsFragment_MembersInjector(
      Provider<CustomTabIntentBuilder> customTabIntentBuilderProvider,
      Provider<ShopActionToUrlResolver> shopActionToUrlResolverProvider) {
    this.customTabIntentBuilderProvider = customTabIntentBuilderProvider;
    this.shopActionToUrlResolverProvider = shopActionToUrlResolverProvider;
  }

  public static MembersInjector<DatasourceDetailsFragment> create(
      Provider<CustomTabIntentBuilder> customTabIntentBuilderProvider,
      Provider<ShopActionToUrlResolver> shopActionToUrlResolverProvider) {
    return new DatasourceDetailsFragment_MembersInjector(customTabIntentBuilderProvider, shopActionToUrlResolverProvider);
  }

  // Both providers are queried again on every call, so injecting the same fragment twice replaces
  // both fields with whatever the providers return the second time.
  @Override
  public void injectMembers(DatasourceDetailsFragment instance) {
    injectCustomTabIntentBuilder(instance, customTabIntentBuilderProvider.get());
    injectShopActionToUrlResolver(instance, shopActionToUrlResolverProvider.get());
  }

  // Direct field assignment with no null check; the field must be visible from this package for
  // the write to compile.
  @InjectedFieldSignature("com.quatefen.solarapp.android.features_pro.bottom_navigation.home.DatasourceDetailsFragment.customTabIntentBuilder")
  public static void injectCustomTabIntentBuilder(DatasourceDetailsFragment instance,
      CustomTabIntentBuilder customTabIntentBuilder) {
    instance.customTabIntentBuilder = customTabIntentBuilder;
  }

  // Same pattern as the builder setter, with no check on the value passed in.
  @InjectedFieldSignature("com.quatefen.solarapp.android.features_pro.bottom_navigation.home.DatasourceDetailsFragment.shopActionToUrlResolver")
  public static void injectShopActionToUrlResolver(DatasourceDetailsFragment instance,
      ShopActionToUrlResolver shopActionToUrlResolver) {
    instance.shopActionToUrlResolver = shopActionToUrlResolver;
  }
}
