/*
 * Supplies AllowForDeviceRestartViewModel instances: get delegates to newInstance, which calls the
 * no-argument constructor, so each call yields a new view model while create always returns one
 * shared factory.
 */
package com.quatefen.solarapp.setup_wizard.screens.restart;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AllowForDeviceRestartViewModel_Factory implements Provider<AllowForDeviceRestartViewModel> {
  @Override
  public AllowForDeviceRestartViewModel get() {
    return newInstance();
  }

  public static AllowForDeviceRestartViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AllowForDeviceRestartViewModel newInstance() {
    return new AllowForDeviceRestartViewModel();
  }

  // Lazy holder: the JVM builds INSTANCE once, when create first touches this class.
  private static final class InstanceHolder {
    private static final AllowForDeviceRestartViewModel_Factory INSTANCE = new AllowForDeviceRestartViewModel_Factory();
  }
}
