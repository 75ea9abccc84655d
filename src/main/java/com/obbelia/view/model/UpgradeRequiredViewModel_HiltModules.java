/*
 * Groups the two Hilt module parts for UpgradeRequiredViewModel. BindsModule maps the view model
 * to the ViewModel type, and KeyModule supplies its fully qualified class name as a string key.
 */
package com.obbelia.view.model;

import androidx.lifecycle.ViewModel;

public final class UpgradeRequiredViewModel_HiltModules {
  private UpgradeRequiredViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(UpgradeRequiredViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.obbelia.view.model.UpgradeRequiredViewModel";
    }
  }
}
