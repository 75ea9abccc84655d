/*
 * Supplies the DatasourceDetailsViewModel key string as a Provider. create always returns one
 * shared instance. Both get and the static provide delegate to KeyModule.provide, and the result
 * passes through a Dagger null check that throws if the module returns null.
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
public final class DatasourceDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DatasourceDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DatasourceDetailsViewModel_HiltModules.KeyModule.provide());
  }

  // Loaded only on the first create call, so the single factory is built lazily, and class
  // initialization makes that thread-safe.
  private static final class InstanceHolder {
    private static final DatasourceDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DatasourceDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
