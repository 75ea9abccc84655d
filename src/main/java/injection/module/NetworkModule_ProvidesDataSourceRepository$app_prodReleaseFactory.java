/*
 * Supplies a DataSourceRepository that the module builds around a DeviceClient. get() resolves the
 * client before the static helper calls provideDataSourceRepository and checks the result for
 * null.
 */
package injection.module;

import common.repository.DataSourceRepository;
import common.restApi.device.client.DeviceClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesDataSourceRepository$app_prodReleaseFactory implements Provider<DataSourceRepository> {
  private final NetworkModule module;
  private final Provider<DeviceClient> deviceClientProvider;

  public NetworkModule_ProvidesDataSourceRepository$app_prodReleaseFactory(NetworkModule module, Provider<DeviceClient> deviceClientProvider) {
    this.module = module;
    this.deviceClientProvider = deviceClientProvider;
  }

  @Override
  public DataSourceRepository get() {
    // This singular DataSourceRepository is a different type from the DataSources and
    // DataSourcesRepository that other factories in this package supply.
    return providesDataSourceRepository$app_prodRelease(module, deviceClientProvider.get());
  }

  public static DataSourceRepository providesDataSourceRepository$app_prodRelease(NetworkModule module,
      DeviceClient deviceClient) {
    return Preconditions.checkNotNullFromProvides(module.provideDataSourceRepository(deviceClient));
  }
}
