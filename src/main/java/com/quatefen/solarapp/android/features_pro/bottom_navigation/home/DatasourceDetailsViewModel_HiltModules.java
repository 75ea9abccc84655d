/*
 * Registers DatasourceDetailsViewModel with Hilt's view model lookup in two halves that share one
 * fully qualified class name string. BindsModule lives in ViewModelComponent and puts the view
 * model into the view model map under that string. KeyModule lives in SingletonComponent and adds
 * the same string to the key set. Changing one string without the other would separate the map key
 * from its key set entry.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DatasourceDetailsViewModel_HiltModules {
  private DatasourceDetailsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map value is the view model built by its own injectable constructor; this abstract
     * method only declares the binding.
     */
    @Binds
    @IntoMap
    @StringKey("com.quatefen.solarapp.android.features_pro.bottom_navigation.home.DatasourceDetailsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DatasourceDetailsViewModel vm);
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.quatefen.solarapp.android.features_pro.bottom_navigation.home.DatasourceDetailsViewModel";
    }
  }
}
