/*
 * Builds ChangeEmailViewModel for Dagger from two dependencies. get resolves a UserRepository and
 * an AuthenticationCache from the stored providers, in that order, and passes both to newInstance,
 * which calls the constructor. create only stores the providers, so neither dependency is resolved
 * until a view model is requested.
 */
package com.quatefen.solarapp.android.features.profile.change_email;

import com.quatefen.solarapp.android.features.authentication.AuthenticationCache;

import common.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangeEmailViewModel_Factory implements Factory<ChangeEmailViewModel> {
  // Held as providers rather than instances so each get resolves fresh values under the bindings'
  // own scoping.
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthenticationCache> authenticationCacheProvider;

  public ChangeEmailViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AuthenticationCache> authenticationCacheProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.authenticationCacheProvider = authenticationCacheProvider;
  }

  @Override
  public ChangeEmailViewModel get() {
    // Argument order must match the constructor: repository first, cache second.
    return newInstance(userRepositoryProvider.get(), authenticationCacheProvider.get());
  }

  // Static entry used to wire this factory; the providers are kept, not called.
  public static ChangeEmailViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<AuthenticationCache> authenticationCacheProvider) {
    return new ChangeEmailViewModel_Factory(userRepositoryProvider, authenticationCacheProvider);
  }

  // Path for callers that already hold both dependencies.
  public static ChangeEmailViewModel newInstance(UserRepository userRepository,
      AuthenticationCache authenticationCache) {
    return new ChangeEmailViewModel(userRepository, authenticationCache);
  }
}
