/*
 * Builds ChangePasswordViewModel for Dagger from two dependencies. get resolves a UserRepository
 * and an AuthenticationCache from the stored providers, in that order, and passes both to
 * newInstance, which calls the constructor. create only records the providers, so neither
 * dependency is resolved until a view model is requested.
 */
package com.quatefen.solarapp.android.features.profile.change_password;

import com.quatefen.solarapp.android.features.authentication.AuthenticationCache;

import common.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  // Kept as providers so each get resolves values under the bindings' own scoping.
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthenticationCache> authenticationCacheProvider;

  public ChangePasswordViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AuthenticationCache> authenticationCacheProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.authenticationCacheProvider = authenticationCacheProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // Argument order must match the constructor: repository first, then cache.
    return newInstance(userRepositoryProvider.get(), authenticationCacheProvider.get());
  }

  // Wires the factory; the providers are stored, not invoked.
  public static ChangePasswordViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthenticationCache> authenticationCacheProvider) {
    return new ChangePasswordViewModel_Factory(userRepositoryProvider, authenticationCacheProvider);
  }

  // Path for callers that already hold both dependencies.
  public static ChangePasswordViewModel newInstance(UserRepository userRepository,
      AuthenticationCache authenticationCache) {
    return new ChangePasswordViewModel(userRepository, authenticationCache);
  }
}
