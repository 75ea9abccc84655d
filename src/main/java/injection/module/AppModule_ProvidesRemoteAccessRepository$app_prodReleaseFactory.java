package injection.module;

import app.core.plant.PlantsCache;

import com.quatefen.solarapp.data.local.remoteAccess.dao.RemoteAccessDao;
import com.quatefen.solarpp.data.domain.remoteAccess.repository.RemoteAccessRepository;

import common.user.QuatefenSession;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesRemoteAccessRepository$app_prodReleaseFactory implements Provider<RemoteAccessRepository> {

    /**
     * The DAO, cache and session are forwarded in that order. A null result throws.
     */
    public static RemoteAccessRepository providesRemoteAccessRepository$app_prodRelease(AppModule module,
        RemoteAccessDao remoteAccessDao, PlantsCache plantsCache, QuatefenSession quatefenSession) {
        return Preconditions.checkNotNullFromProvides(module.provideRemoteAccessRepository(remoteAccessDao, plantsCache, quatefenSession));
    }

}
