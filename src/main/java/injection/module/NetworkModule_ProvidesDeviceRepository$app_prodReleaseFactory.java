/*
 * Supplies a DeviceRepository built from the common Api rather than from a DeviceClient. get()
 * resolves the Api, and the static helper calls provideDeviceRepository, throwing on null.
 */
package injection.module;

import common.api.Api;
import common.repository.DeviceRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesDeviceRepository$app_prodReleaseFactory implements Provider<DeviceRepository> {
  private final NetworkModule module;
  private final Provider<Api> apiProvider;

  public NetworkModule_ProvidesDeviceRepository$app_prodReleaseFactory(NetworkModule module, Provider<Api> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public DeviceRepository get() {
    // Each call fetches the Api again and repeats the module call.
    return providesDeviceRepository$app_prodRelease(module, apiProvider.get());
  }

  public static DeviceRepository providesDeviceRepository$app_prodRelease(NetworkModule module, Api api) {
    return Preconditions.checkNotNullFromProvides(module.provideDeviceRepository(api));
  }
}
