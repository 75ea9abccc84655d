/*
 * Registers PlantUsersViewModel through two Dagger modules. BindsModule puts the instance into the
 * ViewModel map under its fully qualified class name, and KeyModule adds that same name to a set
 * of strings.
 */
package com.quatefen.solarapp.plant_users.screens.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlantUsersViewModel_HiltModules {
  // The outer class only groups the two modules and is never instantiated.
  private PlantUsersViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.quatefen.solarapp.plant_users.screens.list.PlantUsersViewModel")
    public abstract ViewModel binds(PlantUsersViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.quatefen.solarapp.plant_users.screens.list.PlantUsersViewModel";
    }
  }
}
