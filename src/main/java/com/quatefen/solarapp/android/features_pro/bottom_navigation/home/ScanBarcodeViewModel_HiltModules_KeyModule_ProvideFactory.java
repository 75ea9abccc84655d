/*
 * Serves the ScanBarcodeViewModel key string as a Provider. create returns a single shared
 * factory. get and the static provide both route through KeyModule.provide, and a Dagger null
 * check throws if that ever returns null.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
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
public final class ScanBarcodeViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ScanBarcodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ScanBarcodeViewModel_HiltModules.KeyModule.provide());
  }

  // Loaded on the first create call, so the one factory is built lazily, and class initialization
  // keeps that thread-safe.
  private static final class InstanceHolder {
    private static final ScanBarcodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScanBarcodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
