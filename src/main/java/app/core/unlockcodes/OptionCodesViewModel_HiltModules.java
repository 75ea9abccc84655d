/*
 * Groups two nested holders for view model injection. KeyModule returns the view model's fully
 * qualified class name as a string key, and BindsModule declares an abstract method that maps
 * OptionCodesViewModel to ViewModel.
 */
package app.core.unlockcodes;

import androidx.lifecycle.ViewModel;

public final class OptionCodesViewModel_HiltModules {
  private OptionCodesViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "app.core.unlockcodes.OptionCodesViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(OptionCodesViewModel vm);
  }
}
