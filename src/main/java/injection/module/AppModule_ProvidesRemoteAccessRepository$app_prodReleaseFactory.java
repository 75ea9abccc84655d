/*
 * Provides a RemoteAccessRepository built by AppModule.provideRemoteAccessRepository from a
 * RemoteAccessDao, a PlantsCache and a QuatefenSession. get() pulls all three from their providers
 * on every call, in that order, and passes them on. Preconditions.checkNotNullFromProvides rejects
 * a null repository with NullPointerException.
 */
package injection.module;

import app.core.plant.PlantsCache;

import com.quatefen.solarapp.data.local.remoteAccess.dao.RemoteAccessDao;
import com.quatefen.solarpp.data.domain.remoteAccess.repository.RemoteAccessRepository;

import common.user.QuatefenSession;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesRemoteAccessRepository$app_prodReleaseFactory implements Provider<RemoteAccessRepository> {

    private final AppModule module;
    private final Provider<RemoteAccessDao> remoteAccessDaoProvider;
    private final Provider<PlantsCache> plantsCacheProvider;
    private final Provider<QuatefenSession> quatefenSessionProvider;

    /**
     * The module and three providers are kept as given; a null among them shows up only when get()
     * first runs.
     */
    public AppModule_ProvidesRemoteAccessRepository$app_prodReleaseFactory(AppModule module, Provider<RemoteAccessDao> remoteAccessDaoProvider, Provider<PlantsCache> plantsCacheProvider, Provider<QuatefenSession> quatefenSessionProvider) {
        this.module = module;
        this.remoteAccessDaoProvider = remoteAccessDaoProvider;
        this.plantsCacheProvider = plantsCacheProvider;
        this.quatefenSessionProvider = quatefenSessionProvider;
    }

    @Override
    public RemoteAccessRepository get() {
        return providesRemoteAccessRepository$app_prodRelease(module, remoteAccessDaoProvider.get(), plantsCacheProvider.get(), quatefenSessionProvider.get());
    }

    /**
     * Being static, this lets a caller with the DAO, cache and session already in hand build the
     * repository without this factory.
     */
    public static RemoteAccessRepository providesRemoteAccessRepository$app_prodRelease(AppModule module,
        RemoteAccessDao remoteAccessDao, PlantsCache plantsCache, QuatefenSession quatefenSession) {
        return Preconditions.checkNotNullFromProvides(module.provideRemoteAccessRepository(remoteAccessDao, plantsCache, quatefenSession));
    }

}
