/*
 * Supplies a LiveDataRepository from DataSources and a DataClient. get() resolves DataSources
 * first and the client second. The static helper then passes both to provideLiveDataRepository and
 * rejects a null result.
 */
package injection.module;

import common.liveData.LiveDataRepository;
import common.repository.DataSources;
import common.restApi.data.client.DataClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesLiveDataRepository$app_prodReleaseFactory implements Provider<LiveDataRepository> {
  private final NetworkModule module;
  private final Provider<DataSources> dataSourcesProvider;
  /**
   * The DataClient provider is reached only after DataSources resolves without error.
   */
  private final Provider<DataClient> dataClientProvider;

  public NetworkModule_ProvidesLiveDataRepository$app_prodReleaseFactory(NetworkModule module, Provider<DataSources> dataSourcesProvider, Provider<DataClient> dataClientProvider) {
    this.module = module;
    this.dataSourcesProvider = dataSourcesProvider;
    this.dataClientProvider = dataClientProvider;
  }

  @Override
  public LiveDataRepository get() {
    // Each call repeats both lookups and the module call, so no repository is cached by this
    // factory.
    return providesLiveDataRepository$app_prodRelease(module, dataSourcesProvider.get(), dataClientProvider.get());
  }

  public static LiveDataRepository providesLiveDataRepository$app_prodRelease(NetworkModule module,
      DataSources dataSources, DataClient dataClient) {
    return Preconditions.checkNotNullFromProvides(module.provideLiveDataRepository(dataSources, dataClient));
  }
}
