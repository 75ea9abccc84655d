package injection.module;

import common.liveData.LiveDataRepository;
import common.repository.DataSources;
import common.restApi.data.client.DataClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesLiveDataRepository$app_prodReleaseFactory implements Provider<LiveDataRepository> {
  /**
   * Combines DataSources and the DataClient into the live data repository, in the same order as
   * this method's parameters; a null result throws.
   */
  public static LiveDataRepository providesLiveDataRepository$app_prodRelease(NetworkModule module,
      DataSources dataSources, DataClient dataClient) {
    return Preconditions.checkNotNullFromProvides(module.provideLiveDataRepository(dataSources, dataClient));
  }
}
