/*
 * Sets a ContactInstallerAVM's session and database repository fields. Each injectMembers call
 * takes one value from each provider, session first, and assigns it through a static setter. The
 * setters can also be called directly with a value already in hand.
 */
package com.quatefen.solarapp.android.vm;

import com.quatefen.solarapp.android.db.DbRepository;

import common.user.QuatefenSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactInstallerAVM_MembersInjector implements MembersInjector<ContactInstallerAVM> {
  private final Provider<QuatefenSession> sessionProvider;

  private final Provider<DbRepository> dbRepositoryProvider;

  public ContactInstallerAVM_MembersInjector(Provider<QuatefenSession> sessionProvider,
      Provider<DbRepository> dbRepositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.dbRepositoryProvider = dbRepositoryProvider;
  }

  public static MembersInjector<ContactInstallerAVM> create(
      Provider<QuatefenSession> sessionProvider, Provider<DbRepository> dbRepositoryProvider) {
    return new ContactInstallerAVM_MembersInjector(sessionProvider, dbRepositoryProvider);
  }

  @Override
  public void injectMembers(ContactInstallerAVM instance) {
    // Order matters only on failure: if the session provider throws, dbRepository stays unset.
    injectSession(instance, sessionProvider.get());
    injectDbRepository(instance, dbRepositoryProvider.get());
  }

  public static void injectSession(ContactInstallerAVM instance, QuatefenSession session) {
    // Direct field write, so the view model must expose this field to its package.
    instance.session = session;
  }

  public static void injectDbRepository(ContactInstallerAVM instance,
      DbRepository dbRepository) {
    instance.dbRepository = dbRepository;
  }
}
