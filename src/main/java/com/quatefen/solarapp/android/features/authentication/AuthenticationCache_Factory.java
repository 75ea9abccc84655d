/*
 * Supplies AuthenticationCache objects for dependency injection: get() delegates to newInstance(),
 * which builds a fresh cache on every call, while create() always returns one shared factory.
 */
package com.quatefen.solarapp.android.features.authentication;

import javax.inject.Provider;

public final class AuthenticationCache_Factory implements Provider<AuthenticationCache> {
  @Override
  public AuthenticationCache get() {
    return newInstance();
  }

  public static AuthenticationCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthenticationCache newInstance() {
    return new AuthenticationCache();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE lazily, once, on first access from create().
   */
  private static final class InstanceHolder {
    private static final AuthenticationCache_Factory INSTANCE = new AuthenticationCache_Factory();
  }
}
