/*
 * Supplies the string key under which NoticeWifiViewModel is bound, read from
 * NoticeWifiViewModel_HiltModules.KeyModule. The factory holds no state, so create returns one
 * shared instance from a holder class that loads lazily.
 */
package app.core.notice;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NoticeWifiViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static NoticeWifiViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Dagger's checkNotNullFromProvides throws if the module method returns null, so a null key
    // never reaches the caller.
    return Preconditions.checkNotNullFromProvides(NoticeWifiViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NoticeWifiViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NoticeWifiViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
