package app.core.plant.users;

import androidx.lifecycle.ViewModel;

/**
 * Modules for the {@link PlantUsersViewModel} binding and its key.
 */
public final class PlantUsersViewModel_HiltModules {
  private PlantUsersViewModel_HiltModules() {
  }

  /**
   * Makes PlantUsersViewModel available as a ViewModel under the key from KeyModule.
   */
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PlantUsersViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Provides the fully qualified class name of the view model as its key.
     */
    public static String provide() {
      // Must stay equal to the class's fully qualified name, or the view model lookup fails after
      // a rename or move.
      return "app.core.plant.users.PlantUsersViewModel";
    }
  }
}
