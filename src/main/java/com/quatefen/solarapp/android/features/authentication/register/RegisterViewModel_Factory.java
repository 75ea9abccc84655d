/*
 * Builds RegisterViewModel for Dagger. get resolves an UnauthorizedRepository from the stored
 * provider and hands it to newInstance, which calls the constructor. create wraps the provider
 * without resolving it, so the repository is fetched only when a view model is asked for.
 */
package com.quatefen.solarapp.android.features.authentication.register;

import common.repository.UnauthorizedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<UnauthorizedRepository> unauthorizedRepositoryProvider;

  public RegisterViewModel_Factory(
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    this.unauthorizedRepositoryProvider = unauthorizedRepositoryProvider;
  }

  @Override
  public RegisterViewModel get() {
    // Each call queries the provider anew; sharing depends on the repository binding's scope.
    return newInstance(unauthorizedRepositoryProvider.get());
  }

  public static RegisterViewModel_Factory create(
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    return new RegisterViewModel_Factory(unauthorizedRepositoryProvider);
  }

  // Direct path for callers that already hold a repository.
  public static RegisterViewModel newInstance(UnauthorizedRepository unauthorizedRepository) {
    return new RegisterViewModel(unauthorizedRepository);
  }
}
