/*
 * Groups the two Hilt module parts for KsemAccessTokenViewModel. BindsModule maps the view model
 * to the ViewModel type, and KeyModule supplies its fully qualified class name as the string key.
 */
package com.quatefen.solarpp.data.domain.remoteAccess.ksem;

import androidx.lifecycle.ViewModel;

public final class KsemAccessTokenViewModel_HiltModules {
  private KsemAccessTokenViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(KsemAccessTokenViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.quatefen.solarpp.data.domain.remoteAccess.ksem.KsemAccessTokenViewModel";
    }
  }
}
