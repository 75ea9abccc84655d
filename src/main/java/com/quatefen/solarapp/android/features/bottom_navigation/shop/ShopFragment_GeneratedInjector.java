package com.quatefen.solarapp.android.features.bottom_navigation.shop;

/**
 * Hilt's component implements this interface so the fragment can receive its injected fields.
 */
public abstract interface ShopFragment_GeneratedInjector {
  void injectShopFragment(ShopFragment shopFragment);
}
