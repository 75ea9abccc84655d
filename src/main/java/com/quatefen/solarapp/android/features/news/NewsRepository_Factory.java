/*
 * Builds news repositories from a network API, a user session and a read-news data access object.
 * Each is held as a provider until get asks for it.
 */
package com.quatefen.solarapp.android.features.news;

import com.quatefen.solarapp.android.db.dao.UserReadNewsDao;
import com.quatefen.solarapp.android.network.QuatefenApi;

import common.user.QuatefenSession;

import javax.inject.Provider;

public final class NewsRepository_Factory implements Provider<NewsRepository> {
  private final Provider<QuatefenApi> apiProvider;

  private final Provider<QuatefenSession> sessionProvider;

  private final Provider<UserReadNewsDao> daoProvider;

  public NewsRepository_Factory(Provider<QuatefenApi> apiProvider,
      Provider<QuatefenSession> sessionProvider, Provider<UserReadNewsDao> daoProvider) {
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public NewsRepository get() {
    // Resolves the three providers in argument order on every call; if a later provider fails, no
    // repository is built.
    return newInstance(apiProvider.get(), sessionProvider.get(), daoProvider.get());
  }

  public static NewsRepository_Factory create(Provider<QuatefenApi> apiProvider,
      Provider<QuatefenSession> sessionProvider, Provider<UserReadNewsDao> daoProvider) {
    return new NewsRepository_Factory(apiProvider, sessionProvider, daoProvider);
  }

  /**
   * Static path for callers that already hold the three values, with no providers involved.
   */
  public static NewsRepository newInstance(QuatefenApi api, QuatefenSession session,
      UserReadNewsDao dao) {
    return new NewsRepository(api, session, dao);
  }
}
