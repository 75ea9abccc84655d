/*
 * Supplies DataSources that the module builds from a PlantClient. get() resolves the client, and
 * the static helper calls provideDataSources and throws if the result is null.
 */
package injection.module;

import common.repository.DataSources;
import common.restApi.plant.client.PlantClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesDataSources$app_prodReleaseFactory implements Provider<DataSources> {
  private final NetworkModule module;
  private final Provider<PlantClient> plantClientProvider;

  public NetworkModule_ProvidesDataSources$app_prodReleaseFactory(NetworkModule module, Provider<PlantClient> plantClientProvider) {
    this.module = module;
    this.plantClientProvider = plantClientProvider;
  }

  @Override
  public DataSources get() {
    // The PlantClient is resolved again on every call before the module is asked.
    return providesDataSources$app_prodRelease(module, plantClientProvider.get());
  }

  public static DataSources providesDataSources$app_prodRelease(NetworkModule module, PlantClient plantClient) {
    return Preconditions.checkNotNullFromProvides(module.provideDataSources(plantClient));
  }
}
