package app.core.notice;

import androidx.lifecycle.ViewModel;

/**
 * Modules for the {@link NoticeWifiViewModel} binding and its key.
 */
public final class NoticeWifiViewModel_HiltModules {
  private NoticeWifiViewModel_HiltModules() {
  }

  /**
   * Binds the view model as a ViewModel, so it can be found by the key that KeyModule supplies.
   */
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(NoticeWifiViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Provides the fully qualified class name of the view model as its key.
     */
    public static String provide() {
      // The key must stay equal to the class's fully qualified name; renaming or moving the class
      // without updating it breaks the lookup.
      return "app.core.notice.NoticeWifiViewModel";
    }
  }
}
