/*
 * Registers ChangeEmailViewModel with Hilt's view-model lookup: BindsModule places the instance in
 * a String-keyed map of ViewModel, and KeyModule places the same class-name string in a set of
 * keys. The identical strings link the key to its map entry.
 */
package com.quatefen.solarapp.android.features.profile.change_email;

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
public final class ChangeEmailViewModel_HiltModules {
  private ChangeEmailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Body not needed; the entry reuses the existing ChangeEmailViewModel binding.
     */
    @Binds
    @IntoMap
    @StringKey("com.quatefen.solarapp.android.features.profile.change_email.ChangeEmailViewModel")
    public abstract ViewModel binds(ChangeEmailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes this one string to the set gathered from all KeyModule bindings.
     */
    @Provides
    @IntoSet
    @SuppressWarnings("unused")
    public static String provide() {
      return "com.quatefen.solarapp.android.features.profile.change_email.ChangeEmailViewModel";
    }
  }
}
