/*
 * Exposes the DatasourceListProViewModel key string as a Provider. create always hands back one
 * shared factory. get and the static provide both call KeyModule.provide and pass the result
 * through Dagger's null check, which throws rather than returning null.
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
public final class DatasourceListProViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DatasourceListProViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DatasourceListProViewModel_HiltModules.KeyModule.provide());
  }

  // Holder class initialized on the first create call, giving one lazily built factory with
  // thread-safe initialization.
  private static final class InstanceHolder {
    private static final DatasourceListProViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DatasourceListProViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
