package injection.module;

import common.api.Api;
import common.repository.DeviceRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesDeviceRepository$app_prodReleaseFactory implements Provider<DeviceRepository> {
  /**
   * Builds the device repository on the Api binding, not on a RestHttpClient; a null result
   * throws.
   */
  public static DeviceRepository providesDeviceRepository$app_prodRelease(NetworkModule module, Api api) {
    return Preconditions.checkNotNullFromProvides(module.provideDeviceRepository(api));
  }
}
