/*
 * Supplies UpgradeRequiredRepository instances with no dependencies. create returns one shared
 * factory, built lazily and thread-safely on first access through the holder class, while get and
 * newInstance build a new repository on every call.
 */
package com.obbelia.repository;

import javax.inject.Provider;

public final class UpgradeRequiredRepository_Factory implements Provider<UpgradeRequiredRepository> {
  @Override
  public UpgradeRequiredRepository get() {
    return newInstance();
  }

  public static UpgradeRequiredRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpgradeRequiredRepository newInstance() {
    return new UpgradeRequiredRepository();
  }

  private static final class InstanceHolder {
    private static final UpgradeRequiredRepository_Factory INSTANCE = new UpgradeRequiredRepository_Factory();
  }
}
