/*
 * Builds DataSourceDetailsViewModel instances from seven providers. They cover the session, two
 * data source repositories, remote access, the KSEM access token preferences, device name
 * resolution and saved state. get() resolves every provider and forwards the results to
 * newInstance, which calls the view model constructor; create() only wraps the providers and
 * resolves none of them.
 */
package com.quatefen.solarapp.plant_datasource_details;

import androidx.lifecycle.SavedStateHandle;

import app.core.datasource.DataSourcesRepository;
import app.core.ksem.DeviceNameResolverInterface;
import app.core.shared_preferences.KsemAccessTokenPreferencesInterface;

import com.quatefen.solarpp.data.domain.remoteAccess.repository.RemoteAccessRepository;

import common.repository.DataSourceRepository;
import common.user.QuatefenSession;

import javax.inject.Provider;

public final class DataSourceDetailsViewModel_Factory implements Provider<DataSourceDetailsViewModel> {
  private final Provider<QuatefenSession> sessionProvider;

  /**
   * Two distinct repository types are injected: DataSourceRepository here and
   * DataSourcesRepository further down. They are separate bindings and must not be swapped.
   */
  private final Provider<DataSourceRepository> dataSourceRepositoryProvider;

  private final Provider<RemoteAccessRepository> remoteAccessRepositoryProvider;

  private final Provider<KsemAccessTokenPreferencesInterface> ksemAccessTokenPreferencesProvider;

  private final Provider<DeviceNameResolverInterface> deviceNameResolverProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DataSourcesRepository> dataSourcesRepositoryProvider;

  public DataSourceDetailsViewModel_Factory(Provider<QuatefenSession> sessionProvider,
      Provider<DataSourceRepository> dataSourceRepositoryProvider,
      Provider<RemoteAccessRepository> remoteAccessRepositoryProvider,
      Provider<KsemAccessTokenPreferencesInterface> ksemAccessTokenPreferencesProvider,
      Provider<DeviceNameResolverInterface> deviceNameResolverProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataSourcesRepository> dataSourcesRepositoryProvider) {
    // Only stores the providers. Nothing is resolved until get() is called, so creating the
    // factory does not touch the session or the repositories.
    this.sessionProvider = sessionProvider;
    this.dataSourceRepositoryProvider = dataSourceRepositoryProvider;
    this.remoteAccessRepositoryProvider = remoteAccessRepositoryProvider;
    this.ksemAccessTokenPreferencesProvider = ksemAccessTokenPreferencesProvider;
    this.deviceNameResolverProvider = deviceNameResolverProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dataSourcesRepositoryProvider = dataSourcesRepositoryProvider;
  }

  @Override
  public DataSourceDetailsViewModel get() {
    // Providers are resolved in argument order, from the session to DataSourcesRepository. Each
    // call produces a new view model. A provider that throws stops construction before the
    // constructor runs.
    return newInstance(sessionProvider.get(), dataSourceRepositoryProvider.get(), remoteAccessRepositoryProvider.get(), ksemAccessTokenPreferencesProvider.get(), deviceNameResolverProvider.get(), savedStateHandleProvider.get(), dataSourcesRepositoryProvider.get());
  }

  public static DataSourceDetailsViewModel_Factory create(Provider<QuatefenSession> sessionProvider,
      Provider<DataSourceRepository> dataSourceRepositoryProvider,
      Provider<RemoteAccessRepository> remoteAccessRepositoryProvider,
      Provider<KsemAccessTokenPreferencesInterface> ksemAccessTokenPreferencesProvider,
      Provider<DeviceNameResolverInterface> deviceNameResolverProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataSourcesRepository> dataSourcesRepositoryProvider) {
    return new DataSourceDetailsViewModel_Factory(sessionProvider, dataSourceRepositoryProvider, remoteAccessRepositoryProvider, ksemAccessTokenPreferencesProvider, deviceNameResolverProvider, savedStateHandleProvider, dataSourcesRepositoryProvider);
  }

  /**
   * Parameters map one-to-one onto the constructor. Adding or reordering a dependency means
   * changing this signature, the fields, the constructor, create() and get() together.
   */
  public static DataSourceDetailsViewModel newInstance(QuatefenSession session,
      DataSourceRepository dataSourceRepository,
      RemoteAccessRepository remoteAccessRepository,
      KsemAccessTokenPreferencesInterface ksemAccessTokenPreferences,
      DeviceNameResolverInterface deviceNameResolver, SavedStateHandle savedStateHandle,
      DataSourcesRepository dataSourcesRepository) {
    return new DataSourceDetailsViewModel(session, dataSourceRepository, remoteAccessRepository, ksemAccessTokenPreferences, deviceNameResolver, savedStateHandle, dataSourcesRepository);
  }
}
