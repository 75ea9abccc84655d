/*
 * Builds ServiceCodeViewModel instances from five providers: get() takes one value from each and
 * passes them to newInstance, which calls the constructor directly. The constructor and create()
 * only store the providers, so nothing is resolved until get() runs.
 */
package com.quatefen.solarapp.android.features_pro.service_code;

import androidx.lifecycle.SavedStateHandle;

import app.core.AppSettings;

import common.repository.ServiceCodeRepository;
import common.repository.UnlockCodeRepository;
import common.user.QuatefenSession;

import javax.inject.Provider;

/**
 * Creates new instances of {@link ServiceCodeViewModel}, which takes a {@link SavedStateHandle}.
 */
public final class ServiceCodeViewModel_Factory implements Provider<ServiceCodeViewModel> {
  /**
   * Supplies the saved state passed as the first constructor argument.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<QuatefenSession> sessionProvider;

  private final Provider<UnlockCodeRepository> unlockCodeRepositoryProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ServiceCodeRepository> serviceCodeRepositoryProvider;

  public ServiceCodeViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<QuatefenSession> sessionProvider,
      Provider<UnlockCodeRepository> unlockCodeRepositoryProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<ServiceCodeRepository> serviceCodeRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sessionProvider = sessionProvider;
    this.unlockCodeRepositoryProvider = unlockCodeRepositoryProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.serviceCodeRepositoryProvider = serviceCodeRepositoryProvider;
  }

  @Override
  public ServiceCodeViewModel get() {
    // Arguments go in constructor order: saved state, session, unlock codes, settings, service
    // codes; each provider is asked once per call, so each call returns a new view model.
    return newInstance(savedStateHandleProvider.get(), sessionProvider.get(), unlockCodeRepositoryProvider.get(), appSettingsProvider.get(), serviceCodeRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor; returns a factory holding the given providers.
   */
  public static ServiceCodeViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<QuatefenSession> sessionProvider,
      Provider<UnlockCodeRepository> unlockCodeRepositoryProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<ServiceCodeRepository> serviceCodeRepositoryProvider) {
    return new ServiceCodeViewModel_Factory(savedStateHandleProvider, sessionProvider, unlockCodeRepositoryProvider, appSettingsProvider, serviceCodeRepositoryProvider);
  }

  /**
   * Builds the view model from ready values, bypassing the providers, for callers that already
   * hold all five.
   */
  public static ServiceCodeViewModel newInstance(SavedStateHandle savedStateHandle,
      QuatefenSession session, UnlockCodeRepository unlockCodeRepository, AppSettings appSettings,
      ServiceCodeRepository serviceCodeRepository) {
    return new ServiceCodeViewModel(savedStateHandle, session, unlockCodeRepository, appSettings, serviceCodeRepository);
  }
}
