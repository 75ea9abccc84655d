/*
 * Builds MainKeyViewModel instances from three providers: get() takes one value from each, in
 * constructor order, and passes them to newInstance, which calls the constructor directly.
 */
package com.quatefen.solarapp.android.features_pro.mainkey;

import androidx.lifecycle.SavedStateHandle;

import common.repository.MainKeyCodeRepository;
import common.user.QuatefenSession;

import javax.inject.Provider;

/**
 * Creates new instances of {@link MainKeyViewModel}, which takes a {@link SavedStateHandle}.
 */
public final class MainKeyViewModel_Factory implements Provider<MainKeyViewModel> {
  /**
   * Supplies the saved state for each view model; it is read only when get() runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<QuatefenSession> sessionProvider;

  private final Provider<MainKeyCodeRepository> mainKeyCodeRepositoryProvider;

  public MainKeyViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<QuatefenSession> sessionProvider,
      Provider<MainKeyCodeRepository> mainKeyCodeRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sessionProvider = sessionProvider;
    this.mainKeyCodeRepositoryProvider = mainKeyCodeRepositoryProvider;
  }

  @Override
  public MainKeyViewModel get() {
    // Each call builds a new view model; the providers decide whether the session and repository
    // are shared between them.
    return newInstance(savedStateHandleProvider.get(), sessionProvider.get(), mainKeyCodeRepositoryProvider.get());
  }

  public static MainKeyViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<QuatefenSession> sessionProvider,
      Provider<MainKeyCodeRepository> mainKeyCodeRepositoryProvider) {
    return new MainKeyViewModel_Factory(savedStateHandleProvider, sessionProvider, mainKeyCodeRepositoryProvider);
  }

  /**
   * Lets callers that already hold the three values build the view model without any provider.
   */
  public static MainKeyViewModel newInstance(SavedStateHandle savedStateHandle, QuatefenSession session,
      MainKeyCodeRepository mainKeyCodeRepository) {
    return new MainKeyViewModel(savedStateHandle, session, mainKeyCodeRepository);
  }
}
