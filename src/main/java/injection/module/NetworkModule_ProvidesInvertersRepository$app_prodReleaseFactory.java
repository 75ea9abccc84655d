/*
 * Supplies an InvertersRepository that the module derives from DataSources. get() resolves
 * DataSources, and the static helper calls provideInvertersRepository, throwing on null.
 */
package injection.module;

import common.repository.DataSources;
import common.repository.InvertersRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesInvertersRepository$app_prodReleaseFactory implements Provider<InvertersRepository> {
  private final NetworkModule module;
  private final Provider<DataSources> dataSourcesProvider;

  public NetworkModule_ProvidesInvertersRepository$app_prodReleaseFactory(NetworkModule module, Provider<DataSources> dataSourcesProvider) {
    this.module = module;
    this.dataSourcesProvider = dataSourcesProvider;
  }

  @Override
  public InvertersRepository get() {
    // DataSources is the same input type the live data repository factory consumes; each call here
    // resolves it again.
    return providesInvertersRepository$app_prodRelease(module, dataSourcesProvider.get());
  }

  public static InvertersRepository providesInvertersRepository$app_prodRelease(NetworkModule module,
      DataSources dataSources) {
    return Preconditions.checkNotNullFromProvides(module.provideInvertersRepository(dataSources));
  }
}
