/*
 * Hilt entry point in the fragment component; the component implements injectShopFragment to fill
 * the fragment's injected members before they are read.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.shop;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ShopFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public abstract interface ShopFragment_GeneratedInjector {
  void injectShopFragment(ShopFragment shopFragment);
}
