/*
 * Supplies the DataSourcesViewModel key as a Provider<String>. get and the static provide return
 * KeyModule's string, and create returns a single shared instance.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DataSourcesViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DataSourcesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws on null; KeyModule returns a literal, so the string passes straight through.
    return Preconditions.checkNotNullFromProvides(DataSourcesViewModel_HiltModules.KeyModule.provide());
  }

  // Loaded on the first create call, which builds the instance once.
  private static final class InstanceHolder {
    private static final DataSourcesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DataSourcesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
