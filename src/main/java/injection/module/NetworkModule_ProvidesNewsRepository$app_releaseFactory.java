/*
 * Builds NewsRepository instances from three inputs: a QuatefenApi, a QuatefenSession and a Db,
 * each held as a Provider. get() resolves them in that order and passes them to NetworkModule's
 * providesNewsRepository$app_release, whose result is checked for null. create only stores the
 * providers. The static provides method runs the module call for callers that already have the
 * three objects.
 */
package injection.module;

import com.quatefen.solarapp.android.NewsRepository;
import com.quatefen.solarapp.android.db.Db;
import com.quatefen.solarapp.android.network.QuatefenApi;

import common.user.QuatefenSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesNewsRepository$app_releaseFactory implements Factory<NewsRepository> {
  private final NetworkModule module;

  private final Provider<QuatefenApi> apiProvider;

  private final Provider<QuatefenSession> sessionProvider;

  private final Provider<Db> dbProvider;

  public NetworkModule_ProvidesNewsRepository$app_releaseFactory(
      NetworkModule module,
      Provider<QuatefenApi> apiProvider,
      Provider<QuatefenSession> sessionProvider,
      Provider<Db> dbProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public NewsRepository get() {
    // The arguments are resolved left to right on every call: the API, then the session, then the
    // database. An exception from an earlier provider stops the later ones from running.
    return providesNewsRepository$app_release(module, apiProvider.get(), sessionProvider.get(), dbProvider.get());
  }

  public static NetworkModule_ProvidesNewsRepository$app_releaseFactory create(
      NetworkModule module,
      Provider<QuatefenApi> apiProvider,
      Provider<QuatefenSession> sessionProvider,
      Provider<Db> dbProvider) {
    return new NetworkModule_ProvidesNewsRepository$app_releaseFactory(module, apiProvider, sessionProvider, dbProvider);
  }

  public static NewsRepository providesNewsRepository$app_release(
      NetworkModule instance, QuatefenApi api, QuatefenSession session, Db db) {
    // A null NewsRepository from the module is turned into a NullPointerException here, before it
    // can reach an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesNewsRepository$app_release(api, session, db));
  }
}
