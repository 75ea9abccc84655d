/*
 * Creates PlantAdvancedSettingsViewModel objects for injection: the factory keeps one
 * RemoteAccessRepository provider, and get() resolves it on each call before passing the
 * repository to newInstance.
 */
package com.quatefen.solarapp.plant_advanced;

import com.quatefen.solarpp.data.domain.remoteAccess.repository.RemoteAccessRepository;

import javax.inject.Provider;

public final class PlantAdvancedSettingsViewModel_Factory implements Provider<PlantAdvancedSettingsViewModel> {
  private final Provider<RemoteAccessRepository> remoteAccessRepositoryProvider;

  public PlantAdvancedSettingsViewModel_Factory(
      Provider<RemoteAccessRepository> remoteAccessRepositoryProvider) {
    this.remoteAccessRepositoryProvider = remoteAccessRepositoryProvider;
  }

  @Override
  public PlantAdvancedSettingsViewModel get() {
    return newInstance(remoteAccessRepositoryProvider.get());
  }

  /**
   * Same as calling the constructor; newInstance below skips providers entirely for callers that
   * already hold a repository.
   */
  public static PlantAdvancedSettingsViewModel_Factory create(
      Provider<RemoteAccessRepository> remoteAccessRepositoryProvider) {
    return new PlantAdvancedSettingsViewModel_Factory(remoteAccessRepositoryProvider);
  }

  public static PlantAdvancedSettingsViewModel newInstance(
      RemoteAccessRepository remoteAccessRepository) {
    return new PlantAdvancedSettingsViewModel(remoteAccessRepository);
  }
}
