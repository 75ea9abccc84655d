/*
 * Supplies a QuatefenSession. get() resolves a Context from its provider and passes it through the
 * static helper to the module. The factory does not hold the Context, so it is fetched each time
 * get() runs.
 */
package injection.module;

import android.content.Context;

import common.user.QuatefenSession;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesSession$app_prodReleaseFactory implements Provider<QuatefenSession> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesSession$app_prodReleaseFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public QuatefenSession get() {
    // The Context provider is consulted before the module is called, so a failure there stops
    // creation before provideQuatefenSession runs.
    return providesSession$app_prodRelease(module, contextProvider.get());
  }

  /**
   * Delegates to provideQuatefenSession with the given Context; the module must never return null,
   * or the null check throws.
   */
  public static QuatefenSession providesSession$app_prodRelease(AppModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideQuatefenSession(context));
  }
}
