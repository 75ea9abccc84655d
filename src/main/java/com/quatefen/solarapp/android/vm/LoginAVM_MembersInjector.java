/*
 * Gives a LoginAVM its unauthorized repository and session. Each injectMembers call takes one
 * value from each provider and assigns it through the static setters, which write the view model's
 * fields directly.
 */
package com.quatefen.solarapp.android.vm;

import common.repository.UnauthorizedRepository;
import common.user.QuatefenSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginAVM_MembersInjector implements MembersInjector<LoginAVM> {
  private final Provider<UnauthorizedRepository> unauthorizedRepositoryProvider;

  private final Provider<QuatefenSession> sessionProvider;

  public LoginAVM_MembersInjector(
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider,
      Provider<QuatefenSession> sessionProvider) {
    this.unauthorizedRepositoryProvider = unauthorizedRepositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<LoginAVM> create(
      Provider<UnauthorizedRepository> unauthorizedRepositoryProvider,
      Provider<QuatefenSession> sessionProvider) {
    return new LoginAVM_MembersInjector(unauthorizedRepositoryProvider, sessionProvider);
  }

  @Override
  public void injectMembers(LoginAVM instance) {
    // The repository is set before the session. If the repository provider fails, the session is
    // not set either.
    injectUnauthorizedRepository(instance, unauthorizedRepositoryProvider.get());
    injectSession(instance, sessionProvider.get());
  }

  public static void injectUnauthorizedRepository(LoginAVM instance,
      UnauthorizedRepository unauthorizedRepository) {
    // Plain assignment, with no null check. A second injection replaces the earlier value.
    instance.unauthorizedRepository = unauthorizedRepository;
  }

  public static void injectSession(LoginAVM instance, QuatefenSession session) {
    instance.session = session;
  }
}
