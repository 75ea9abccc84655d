/*
 * Supplies an SnResolver. get() fetches a Context, and the static providesSnResolver passes it to
 * provideSnResolver, throwing if the module returns null.
 */
package injection.module;

import android.content.Context;

import com.quatefen.solarapp.android.util.SnResolver;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesSnResolverFactory implements Provider<SnResolver> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesSnResolverFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SnResolver get() {
    // Each call resolves the Context anew and invokes the module again.
    return providesSnResolver(module, contextProvider.get());
  }

  public static SnResolver providesSnResolver(AppModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideSnResolver(context));
  }
}
