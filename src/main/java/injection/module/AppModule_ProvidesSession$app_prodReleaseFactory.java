package injection.module;

import android.content.Context;

import common.user.QuatefenSession;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesSession$app_prodReleaseFactory implements Provider<QuatefenSession> {
  /**
   * Delegates to provideQuatefenSession with the given Context; the module must never return null,
   * or the null check throws.
   */
  public static QuatefenSession providesSession$app_prodRelease(AppModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideQuatefenSession(context));
  }
}
