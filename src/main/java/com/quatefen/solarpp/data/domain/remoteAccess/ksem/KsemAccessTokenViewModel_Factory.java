/*
 * Builds KsemAccessTokenViewModel instances from eight dependencies: the session, the device and
 * data-source repositories, the access-token preferences, a device-name resolver, the remote
 * access repository, the plants cache and a SavedStateHandle. The factory only holds providers.
 * Each get resolves all eight of them and hands the values to newInstance, which calls the view
 * model constructor with the same parameter order. Because providers are stored instead of values,
 * any provider that yields new objects is queried again for every view model built.
 */
package com.quatefen.solarpp.data.domain.remoteAccess.ksem;

import androidx.lifecycle.SavedStateHandle;

import app.core.ksem.DeviceNameResolverInterface;
import app.core.plant.PlantsCache;
import app.core.shared_preferences.KsemAccessTokenPreferencesInterface;

import com.quatefen.solarpp.data.domain.remoteAccess.repository.RemoteAccessRepository;

import common.repository.DataSourceRepository;
import common.repository.DeviceRepository;
import common.user.QuatefenSession;

import javax.inject.Provider;

public final class KsemAccessTokenViewModel_Factory implements Provider<KsemAccessTokenViewModel> {
  private final Provider<QuatefenSession> sessionProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<KsemAccessTokenPreferencesInterface> ksemAccessTokenPreferencesProvider;

  private final Provider<DeviceNameResolverInterface> deviceNameResolverProvider;

  private final Provider<RemoteAccessRepository> remoteAccessRepositoryProvider;

  private final Provider<PlantsCache> plantsCacheProvider;

  private final Provider<DataSourceRepository> dataSourceRepositoryProvider;

  /**
   * Like the other dependencies, the saved-state handle is taken from its provider when get runs,
   * not when the factory is constructed.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public KsemAccessTokenViewModel_Factory(Provider<QuatefenSession> sessionProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<KsemAccessTokenPreferencesInterface> ksemAccessTokenPreferencesProvider,
      Provider<DeviceNameResolverInterface> deviceNameResolverProvider,
      Provider<RemoteAccessRepository> remoteAccessRepositoryProvider,
      Provider<PlantsCache> plantsCacheProvider,
      Provider<DataSourceRepository> dataSourceRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.sessionProvider = sessionProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.ksemAccessTokenPreferencesProvider = ksemAccessTokenPreferencesProvider;
    this.deviceNameResolverProvider = deviceNameResolverProvider;
    this.remoteAccessRepositoryProvider = remoteAccessRepositoryProvider;
    this.plantsCacheProvider = plantsCacheProvider;
    this.dataSourceRepositoryProvider = dataSourceRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public KsemAccessTokenViewModel get() {
    // All eight parameter types differ, so putting these arguments in the wrong order fails to
    // compile instead of silently binding the wrong dependency. Each call builds a separate view
    // model.
    return newInstance(sessionProvider.get(), deviceRepositoryProvider.get(), ksemAccessTokenPreferencesProvider.get(), deviceNameResolverProvider.get(), remoteAccessRepositoryProvider.get(), plantsCacheProvider.get(), dataSourceRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static KsemAccessTokenViewModel_Factory create(Provider<QuatefenSession> sessionProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<KsemAccessTokenPreferencesInterface> ksemAccessTokenPreferencesProvider,
      Provider<DeviceNameResolverInterface> deviceNameResolverProvider,
      Provider<RemoteAccessRepository> remoteAccessRepositoryProvider,
      Provider<PlantsCache> plantsCacheProvider,
      Provider<DataSourceRepository> dataSourceRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Creates a new factory on each call. It captures the eight providers without resolving any of
    // them.
    return new KsemAccessTokenViewModel_Factory(sessionProvider, deviceRepositoryProvider, ksemAccessTokenPreferencesProvider, deviceNameResolverProvider, remoteAccessRepositoryProvider, plantsCacheProvider, dataSourceRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Accepts values that are already resolved, so a caller holding all eight can build the view
   * model directly, with no providers involved.
   */
  public static KsemAccessTokenViewModel newInstance(QuatefenSession session,
      DeviceRepository deviceRepository,
      KsemAccessTokenPreferencesInterface ksemAccessTokenPreferences,
      DeviceNameResolverInterface deviceNameResolver,
      RemoteAccessRepository remoteAccessRepository, PlantsCache plantsCache,
      DataSourceRepository dataSourceRepository, SavedStateHandle savedStateHandle) {
    return new KsemAccessTokenViewModel(session, deviceRepository, ksemAccessTokenPreferences, deviceNameResolver, remoteAccessRepository, plantsCache, dataSourceRepository, savedStateHandle);
  }
}
