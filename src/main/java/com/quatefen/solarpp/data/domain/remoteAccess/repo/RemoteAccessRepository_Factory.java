/*
 * Builds RemoteAccessRepository for Dagger from three providers: a RemoteAccessDao, a PlantsCache
 * and a QuatefenSession. get() resolves each provider once per call, in the order dao, cache,
 * session, and passes the results to newInstance. Nothing is kept between calls, so sharing a
 * single repository depends on scoping outside this class.
 */
package com.quatefen.solarpp.data.domain.remoteAccess.repo;

import app.core.plant.PlantsCache;

import com.quatefen.solarapp.data.local.remoteAccess.dao.RemoteAccessDao;

import common.user.QuatefenSession;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteAccessRepository_Factory implements Factory<RemoteAccessRepository> {
  private final Provider<RemoteAccessDao> remoteAccessDaoProvider;

  // Supplies the PlantsCache that becomes the repository's second constructor argument.
  private final Provider<PlantsCache> plantsRepositoryProvider;

  private final Provider<QuatefenSession> sessionProvider;

  public RemoteAccessRepository_Factory(Provider<RemoteAccessDao> remoteAccessDaoProvider,
      Provider<PlantsCache> plantsRepositoryProvider, Provider<QuatefenSession> sessionProvider) {
    this.remoteAccessDaoProvider = remoteAccessDaoProvider;
    this.plantsRepositoryProvider = plantsRepositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public RemoteAccessRepository get() {
    return newInstance(remoteAccessDaoProvider.get(), plantsRepositoryProvider.get(), sessionProvider.get());
  }

  public static RemoteAccessRepository_Factory create(
      Provider<RemoteAccessDao> remoteAccessDaoProvider,
      Provider<PlantsCache> plantsRepositoryProvider, Provider<QuatefenSession> sessionProvider) {
    return new RemoteAccessRepository_Factory(remoteAccessDaoProvider, plantsRepositoryProvider, sessionProvider);
  }

  // Argument order must match RemoteAccessRepository's constructor: dao, then cache, then session.
  public static RemoteAccessRepository newInstance(RemoteAccessDao remoteAccessDao,
      PlantsCache plantsCache, QuatefenSession session) {
    return new RemoteAccessRepository(remoteAccessDao, plantsCache, session);
  }
}
