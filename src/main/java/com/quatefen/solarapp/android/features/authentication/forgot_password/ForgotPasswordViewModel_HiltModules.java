/*
 * Registers ForgotPasswordViewModel with Hilt's view-model lookup in two halves: BindsModule puts
 * the instance into a String-keyed map of ViewModel, and KeyModule adds the same class-name string
 * to a set of keys. Both modules use the identical string, which is what ties the key to its map
 * entry.
 */
package com.quatefen.solarapp.android.features.authentication.forgot_password;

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
public final class ForgotPasswordViewModel_HiltModules {
  private ForgotPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds needs no body; the map entry reuses whatever binding constructs
     * ForgotPasswordViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.quatefen.solarapp.android.features.authentication.forgot_password.ForgotPasswordViewModel")
    public abstract ViewModel binds(ForgotPasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * IntoSet adds this one string to a set collected from every KeyModule.
     */
    @Provides
    @IntoSet
    @SuppressWarnings("unused")
    public static String provide() {
      return "com.quatefen.solarapp.android.features.authentication.forgot_password.ForgotPasswordViewModel";
    }
  }
}
