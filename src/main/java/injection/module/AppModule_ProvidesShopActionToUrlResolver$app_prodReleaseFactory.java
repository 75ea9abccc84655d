/*
 * Supplies a ShopActionToUrlResolver that the module builds from a Context. The instance factory
 * resolves the Context lazily in get(), and the static helper makes the module call and applies
 * the not-null check.
 */
package injection.module;

import android.content.Context;

import com.quatefen.solarapp.android.features_pro.bottom_navigation.shop.ShopActionToUrlResolver;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesShopActionToUrlResolver$app_prodReleaseFactory implements Provider<ShopActionToUrlResolver> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesShopActionToUrlResolver$app_prodReleaseFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShopActionToUrlResolver get() {
    // The Context is resolved at call time, not in the constructor, so building this factory does
    // not require a Context yet.
    return providesShopActionToUrlResolver$app_prodRelease(module, contextProvider.get());
  }

  public static ShopActionToUrlResolver providesShopActionToUrlResolver$app_prodRelease(AppModule module,
      Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideShopActionToUrlResolver(context));
  }
}
