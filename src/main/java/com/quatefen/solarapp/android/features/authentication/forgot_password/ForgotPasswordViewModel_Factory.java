/*
 * Builds ForgotPasswordViewModel for Dagger. The get method pulls an UnauthorizedRepository from
 * the stored provider at call time and passes it to newInstance, which calls the constructor.
 * create only wraps the provider, so no repository is resolved until a view model is requested.
 */
package com.quatefen.solarapp.android.features.authentication.forgot_password;

import common.repository.UnauthorizedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  private final Provider<UnauthorizedRepository> unauthorizedRepositoryProvider;

  public ForgotPasswordViewModel_Factory(
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    this.unauthorizedRepositoryProvider = unauthorizedRepositoryProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    // The provider is asked again on every call, so whether two view models share one repository
    // depends on how that binding is scoped.
    return newInstance(unauthorizedRepositoryProvider.get());
  }

  public static ForgotPasswordViewModel_Factory create(
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider) {
    return new ForgotPasswordViewModel_Factory(unauthorizedRepositoryProvider);
  }

  // Lets callers that already hold a repository skip the provider.
  public static ForgotPasswordViewModel newInstance(
      UnauthorizedRepository unauthorizedRepository) {
    return new ForgotPasswordViewModel(unauthorizedRepository);
  }
}
