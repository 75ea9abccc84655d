/*
 * Provides the Db by passing a provider-supplied Context to AppModule.provideDb on each get().
 * This class keeps no instance, so any sharing of one database object must come from the module.
 */
package injection.module;

import android.content.Context;

import com.quatefen.solarapp.android.db.Db;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesDB$app_prodReleaseFactory implements Provider<Db> {

    private final AppModule module;

    private final Provider<Context> contextProvider;

    public AppModule_ProvidesDB$app_prodReleaseFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Db get() {
        return providesDB$app_prodRelease(module, contextProvider.get());
    }

    public static Db providesDB$app_prodRelease(AppModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideDb(context));
    }

}
