/*
 * Supplies the key string from UserSelectionViewModel_HiltModules.KeyModule as a Dagger Factory.
 * get() and the static provide() both return KeyModule.provide(), passed through
 * checkNotNullFromProvides, which throws on null.
 */
package com.quatefen.solarapp.plant_notification_details.user_selection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UserSelectionViewModel_HiltModules.KeyModule.provide());
  }

  // The holder defers creating the single stateless instance until create() first runs, using JVM
  // class initialisation for one-time setup.
  private static final class InstanceHolder {
    private static final UserSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
