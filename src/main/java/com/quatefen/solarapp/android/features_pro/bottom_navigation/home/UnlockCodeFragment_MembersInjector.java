/*
 * Fills two fields of an existing UnlockCodeFragment: a QuatefenSession and an
 * UnlockCodeRepository. Both Providers are stored at construction and are not read until
 * injectMembers runs. That method takes one value from each, always the session first and then the
 * repository, and passes each to its static setter. The setters assign directly and do no checks.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.home;

import common.repository.UnlockCodeRepository;
import common.user.QuatefenSession;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UnlockCodeFragment_MembersInjector implements MembersInjector<UnlockCodeFragment> {
  // Source for the session field; it is queried on each injectMembers call.
  private final Provider<QuatefenSession> sessionProvider;

  private final Provider<UnlockCodeRepository> unlockCodeRepositoryProvider;

  public UnlockCodeFragment_MembersInjector(Provider<QuatefenSession> sessionProvider,
      Provider<UnlockCodeRepository> unlockCodeRepositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.unlockCodeRepositoryProvider = unlockCodeRepositoryProvider;
  }

  public static MembersInjector<UnlockCodeFragment> create(Provider<QuatefenSession> sessionProvider,
      Provider<UnlockCodeRepository> unlockCodeRepositoryProvider) {
    return new UnlockCodeFragment_MembersInjector(sessionProvider, unlockCodeRepositoryProvider);
  }

  // Re-reads both providers on each call, so injecting the same fragment again replaces both
  // fields.
  @Override
  public void injectMembers(UnlockCodeFragment instance) {
    injectSession(instance, sessionProvider.get());
    injectUnlockCodeRepository(instance, unlockCodeRepositoryProvider.get());
  }

  // Direct field assignment; a null session is stored unchanged.
  @InjectedFieldSignature("com.quatefen.solarapp.android.features_pro.bottom_navigation.home.UnlockCodeFragment.session")
  public static void injectSession(UnlockCodeFragment instance, QuatefenSession session) {
    instance.session = session;
  }

  // Same unchecked assignment for the repository field.
  @InjectedFieldSignature("com.quatefen.solarapp.android.features_pro.bottom_navigation.home.UnlockCodeFragment.unlockCodeRepository")
  public static void injectUnlockCodeRepository(UnlockCodeFragment instance,
      UnlockCodeRepository unlockCodeRepository) {
    instance.unlockCodeRepository = unlockCodeRepository;
  }
}
