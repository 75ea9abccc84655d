/*
 * Registers UserSelectionViewModel through two Dagger modules. BindsModule adds the instance to a
 * ViewModel map keyed by the class's fully qualified name, and KeyModule adds that same name to a
 * set of strings.
 */
package com.quatefen.solarapp.plant_notification_details.user_selection;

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
public final class UserSelectionViewModel_HiltModules {
  private UserSelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.quatefen.solarapp.plant_notification_details.user_selection.UserSelectionViewModel")
    public abstract ViewModel binds(UserSelectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey on binds exactly, so the key set and the map entry name the same
      // view model.
      return "com.quatefen.solarapp.plant_notification_details.user_selection.UserSelectionViewModel";
    }
  }
}
