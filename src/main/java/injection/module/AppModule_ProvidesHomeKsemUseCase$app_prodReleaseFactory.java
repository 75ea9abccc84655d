/*
 * Provides a HomeKsemUseCase built by AppModule.provideHomeKsemUseCase from a
 * RemoteAccessRepository and a PlantsCache, both drawn from providers on every get(). A null
 * result from the module throws NullPointerException through
 * Preconditions.checkNotNullFromProvides.
 */
package injection.module;

import app.core.plant.PlantsCache;

import com.quatefen.solarapp.android.features.bottom_navigation.home.ksem.HomeKsemUseCase;
import com.quatefen.solarpp.data.domain.remoteAccess.repository.RemoteAccessRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesHomeKsemUseCase$app_prodReleaseFactory implements Provider<HomeKsemUseCase> {
    private final AppModule module;
    private final Provider<RemoteAccessRepository> remoteAccessRepositoryProvider;
    private final Provider<PlantsCache> plantsCacheProvider;

    public AppModule_ProvidesHomeKsemUseCase$app_prodReleaseFactory(AppModule module, Provider<RemoteAccessRepository> remoteAccessRepositoryProvider, Provider<PlantsCache> plantsCacheProvider) {
        this.module = module;
        this.remoteAccessRepositoryProvider = remoteAccessRepositoryProvider;
        this.plantsCacheProvider = plantsCacheProvider;
    }

    @Override
    public HomeKsemUseCase get() {
        // The remote access repository is requested before the plants cache. Each get() asks both
        // providers again, so this class holds no use case between calls.
        return providesHomeKsemUseCase$app_prodRelease(module, remoteAccessRepositoryProvider.get(), plantsCacheProvider.get());
    }

    public static HomeKsemUseCase providesHomeKsemUseCase$app_prodRelease(AppModule module, RemoteAccessRepository remoteAccessRepository, PlantsCache plantsCache) {
        return Preconditions.checkNotNullFromProvides(module.provideHomeKsemUseCase(remoteAccessRepository, plantsCache));
    }
}
