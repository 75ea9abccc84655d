/*
 * Provides a CustomTabIntentBuilder by resolving a Context from its provider and passing it to
 * AppModule.provideCustomTabIntentBuilder. It fails with NullPointerException if the module
 * returns null.
 */
package injection.module;

import android.content.Context;

import app.core.tab.custom.CustomTabIntentBuilder;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesCustomTabIntentBuilder$app_prodReleaseFactory implements Provider<CustomTabIntentBuilder> {

    private final AppModule module;
    private final Provider<Context> contextProvider;

    public AppModule_ProvidesCustomTabIntentBuilder$app_prodReleaseFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public CustomTabIntentBuilder get() {
        // A Context is requested from the provider on every call, so the builder is made with
        // whatever context the provider supplies at that moment.
        return providesCustomTabIntentBuilder$app_prodRelease(module, contextProvider.get());
    }

    public static CustomTabIntentBuilder providesCustomTabIntentBuilder$app_prodRelease(AppModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideCustomTabIntentBuilder(context));
    }

}
