/*
 * Supplies a WebIntentBuilder from the module with no other dependency. get() forwards to the
 * static helper, which adds the not-null check.
 */
package injection.module;

import app.core.tab.web.WebIntentBuilder;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesWebIntentBuilder$app_prodReleaseFactory implements Provider<WebIntentBuilder> {
  private final AppModule module;

  public AppModule_ProvidesWebIntentBuilder$app_prodReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public WebIntentBuilder get() {
    return providesWebIntentBuilder$app_prodRelease(module);
  }
  public static WebIntentBuilder providesWebIntentBuilder$app_prodRelease(AppModule module) {
    // A null builder from provideWebIntentBuilder throws.
    return Preconditions.checkNotNullFromProvides(module.provideWebIntentBuilder());
  }
}
