package injection.module;

import android.content.Context;

import com.quatefen.solarapp.android.util.SnResolver;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesSnResolverFactory implements Provider<SnResolver> {
  /**
   * Builds the SnResolver from the Context through the module; a null result throws instead of
   * being injected.
   */
  public static SnResolver providesSnResolver(AppModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideSnResolver(context));
  }
}
