/*
 * Creates ScanBarcodeViewModel instances, which need no dependencies. create returns one shared
 * factory held in a lazily initialized nested class. get and newInstance each call the no-argument
 * constructor, so every view model is new even though the factory is shared.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.home;

import dagger.internal.DaggerGenerated;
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
public final class ScanBarcodeViewModel_Factory implements Provider<ScanBarcodeViewModel> {
  @Override
  public ScanBarcodeViewModel get() {
    return newInstance();
  }

  public static ScanBarcodeViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScanBarcodeViewModel newInstance() {
    return new ScanBarcodeViewModel();
  }

  // Initialized on the first create call, which makes the single factory lazy and thread-safe.
  private static final class InstanceHolder {
    private static final ScanBarcodeViewModel_Factory INSTANCE = new ScanBarcodeViewModel_Factory();
  }
}
