/*
 * Registers DatasourceListProViewModel with Hilt's view model lookup, keyed by its fully qualified
 * class name. BindsModule lives in ViewModelComponent and maps that string to the view model
 * instance. KeyModule lives in SingletonComponent and contributes the identical string to the key
 * set. Both strings have to stay equal, or the map key and the key set entry no longer line up.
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

public final class DatasourceListProViewModel_HiltModules {
  private DatasourceListProViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding only: the view model instance comes from its injectable constructor, and
     * Dagger stores it in the map under the string key.
     */
    @Binds
    @IntoMap
    @StringKey("com.quatefen.solarapp.android.features_pro.bottom_navigation.home.DatasourceListProViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DatasourceListProViewModel vm);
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
      return "com.quatefen.solarapp.android.features_pro.bottom_navigation.home.DatasourceListProViewModel";
    }
  }
}
