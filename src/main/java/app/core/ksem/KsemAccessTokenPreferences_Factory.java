/*
 * Builds KsemAccessTokenPreferences objects for dependency injection. get() takes a Context from
 * the wrapped provider and hands it to newInstance, which only calls the constructor.
 */
package app.core.ksem;

import android.content.Context;

import javax.inject.Provider;

public final class KsemAccessTokenPreferences_Factory implements Provider {
  private final Provider<Context> contextProvider;

  public KsemAccessTokenPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public KsemAccessTokenPreferences get() {
    // Each call asks the provider again and constructs a new object; this factory caches nothing,
    // so any sharing comes from how the binding is scoped.
    return newInstance(contextProvider.get());
  }

  public static KsemAccessTokenPreferences_Factory create(Provider<Context> contextProvider) {
    return new KsemAccessTokenPreferences_Factory(contextProvider);
  }

  public static KsemAccessTokenPreferences newInstance(Context context) {
    return new KsemAccessTokenPreferences(context);
  }
}
