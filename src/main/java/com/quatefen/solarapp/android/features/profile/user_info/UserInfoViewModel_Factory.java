/*
 * Builds UserInfoViewModel for Dagger from a UserRepository and a QuatefenSession. get resolves
 * both from the stored providers, repository first, and passes them to newInstance, which calls
 * the constructor. create only stores the providers, so nothing is resolved until a view model is
 * requested.
 */
package com.quatefen.solarapp.android.features.profile.user_info;

import common.repository.UserRepository;
import common.user.QuatefenSession;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserInfoViewModel_Factory implements Factory<UserInfoViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  // Resolved again on each get, so the session a view model receives depends on how
  // QuatefenSession is scoped.
  private final Provider<QuatefenSession> sessionProvider;

  public UserInfoViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<QuatefenSession> sessionProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public UserInfoViewModel get() {
    // Order must match the constructor: repository, then session.
    return newInstance(userRepositoryProvider.get(), sessionProvider.get());
  }

  public static UserInfoViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<QuatefenSession> sessionProvider) {
    return new UserInfoViewModel_Factory(userRepositoryProvider, sessionProvider);
  }

  // Path for callers that already hold both values.
  public static UserInfoViewModel newInstance(UserRepository userRepository,
      QuatefenSession session) {
    return new UserInfoViewModel(userRepository, session);
  }
}
