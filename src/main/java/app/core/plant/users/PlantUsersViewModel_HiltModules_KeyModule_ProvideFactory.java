/*
 * Supplies the string key under which PlantUsersViewModel is bound, read from
 * PlantUsersViewModel_HiltModules.KeyModule. The factory holds no state, so create returns one
 * shared instance from a holder class that loads lazily.
 */
package app.core.plant.users;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlantUsersViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static PlantUsersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Dagger's checkNotNullFromProvides throws if the module method returns null, so a null key
    // never reaches the caller.
    return Preconditions.checkNotNullFromProvides(PlantUsersViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PlantUsersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlantUsersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
