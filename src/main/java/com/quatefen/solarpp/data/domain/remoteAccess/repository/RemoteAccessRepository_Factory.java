/*
 * Builds RemoteAccessRepository instances from a remote access DAO, the plants cache and the
 * session. The three providers are stored at construction and are resolved only in get. get passes
 * the values to newInstance in the same order as the repository constructor. create is a static
 * equivalent of the constructor.
 */
package com.quatefen.solarpp.data.domain.remoteAccess.repository;

import app.core.plant.PlantsCache;

import com.quatefen.solarapp.data.local.remoteAccess.dao.RemoteAccessDao;

import common.user.QuatefenSession;

import javax.inject.Provider;

public final class RemoteAccessRepository_Factory implements Provider<RemoteAccessRepository> {
  private final Provider<RemoteAccessDao> remoteAccessDaoProvider;

  private final Provider<PlantsCache> plantsCacheProvider;

  private final Provider<QuatefenSession> sessionProvider;

  public RemoteAccessRepository_Factory(Provider<RemoteAccessDao> remoteAccessDaoProvider,
      Provider<PlantsCache> plantsCacheProvider, Provider<QuatefenSession> sessionProvider) {
    this.remoteAccessDaoProvider = remoteAccessDaoProvider;
    this.plantsCacheProvider = plantsCacheProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public RemoteAccessRepository get() {
    // Each call resolves all three providers and returns a new repository. This class caches
    // nothing, so any sharing of repositories depends on the callers.
    return newInstance(remoteAccessDaoProvider.get(), plantsCacheProvider.get(), sessionProvider.get());
  }

  public static RemoteAccessRepository_Factory create(
      Provider<RemoteAccessDao> remoteAccessDaoProvider, Provider<PlantsCache> plantsCacheProvider,
      Provider<QuatefenSession> sessionProvider) {
    return new RemoteAccessRepository_Factory(remoteAccessDaoProvider, plantsCacheProvider, sessionProvider);
  }

  /**
   * Static path for callers that already hold the three dependencies. It bypasses the providers
   * entirely.
   */
  public static RemoteAccessRepository newInstance(RemoteAccessDao remoteAccessDao,
      PlantsCache plantsCache, QuatefenSession session) {
    return new RemoteAccessRepository(remoteAccessDao, plantsCache, session);
  }
}
