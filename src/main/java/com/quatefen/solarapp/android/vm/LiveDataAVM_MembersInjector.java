/*
 * Sets a LiveDataAVM's live data repository and network repository fields. Each injectMembers call
 * takes one value from each provider, live data first, and hands it to a static setter that writes
 * the field directly.
 */
package com.quatefen.solarapp.android.vm;

import common.repository.LiveDataRepository;
import common.repository.NetworkRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveDataAVM_MembersInjector implements MembersInjector<LiveDataAVM> {
  private final Provider<LiveDataRepository> liveDataRepositoryProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  public LiveDataAVM_MembersInjector(Provider<LiveDataRepository> liveDataRepositoryProvider,
      Provider<NetworkRepository> networkRepositoryProvider) {
    this.liveDataRepositoryProvider = liveDataRepositoryProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  public static MembersInjector<LiveDataAVM> create(
      Provider<LiveDataRepository> liveDataRepositoryProvider,
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new LiveDataAVM_MembersInjector(liveDataRepositoryProvider, networkRepositoryProvider);
  }

  @Override
  public void injectMembers(LiveDataAVM instance) {
    // Two provider calls per injection. If the first throws, networkRepository stays unset.
    injectLiveDataRepository(instance, liveDataRepositoryProvider.get());
    injectNetworkRepository(instance, networkRepositoryProvider.get());
  }

  public static void injectLiveDataRepository(LiveDataAVM instance,
      LiveDataRepository liveDataRepository) {
    // Field write only, so LiveDataAVM must keep the field visible within this package.
    instance.liveDataRepository = liveDataRepository;
  }

  public static void injectNetworkRepository(LiveDataAVM instance,
      NetworkRepository networkRepository) {
    instance.networkRepository = networkRepository;
  }
}
