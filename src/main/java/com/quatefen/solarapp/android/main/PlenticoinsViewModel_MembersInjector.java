/*
 * Fills four fields of a PlenticoinsViewModel: injectMembers asks the session, plenticoins
 * repository, feature flag repository and error notice repository providers once each, in that
 * order, and passes each value to a static setter that assigns the field directly. The view model
 * is not created here; an existing instance is handed in and only its fields change.
 */
package com.quatefen.solarapp.android.main;

import app.core.notice.ErrorNoticeRepository;

import common.repository.FeatureFlagRepository;
import common.repository.PlenticoinsRepository;
import common.user.QuatefenSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlenticoinsViewModel_MembersInjector implements MembersInjector<PlenticoinsViewModel> {
  private final Provider<QuatefenSession> quatefenSessionProvider;

  private final Provider<PlenticoinsRepository> plenticoinsRepositoryProvider;

  private final Provider<FeatureFlagRepository> featureFlagRepositoryProvider;

  private final Provider<ErrorNoticeRepository> errorNoticeRepositoryProvider;

  /**
   * Keeps the four providers without calling them; resolution waits for injectMembers.
   */
  public PlenticoinsViewModel_MembersInjector(Provider<QuatefenSession> quatefenSessionProvider,
      Provider<PlenticoinsRepository> plenticoinsRepositoryProvider,
      Provider<FeatureFlagRepository> featureFlagRepositoryProvider,
      Provider<ErrorNoticeRepository> errorNoticeRepositoryProvider) {
    this.quatefenSessionProvider = quatefenSessionProvider;
    this.plenticoinsRepositoryProvider = plenticoinsRepositoryProvider;
    this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
    this.errorNoticeRepositoryProvider = errorNoticeRepositoryProvider;
  }

  /**
   * Static counterpart of the constructor with the same argument order.
   */
  public static MembersInjector<PlenticoinsViewModel> create(
      Provider<QuatefenSession> quatefenSessionProvider,
      Provider<PlenticoinsRepository> plenticoinsRepositoryProvider,
      Provider<FeatureFlagRepository> featureFlagRepositoryProvider,
      Provider<ErrorNoticeRepository> errorNoticeRepositoryProvider) {
    return new PlenticoinsViewModel_MembersInjector(quatefenSessionProvider, plenticoinsRepositoryProvider, featureFlagRepositoryProvider, errorNoticeRepositoryProvider);
  }

  @Override
  public void injectMembers(PlenticoinsViewModel instance) {
    // A provider that throws stops the sequence and leaves the later fields as they were.
    injectQuatefenSession(instance, quatefenSessionProvider.get());
    injectPlenticoinsRepository(instance, plenticoinsRepositoryProvider.get());
    injectFeatureFlagRepository(instance, featureFlagRepositoryProvider.get());
    injectErrorNoticeRepository(instance, errorNoticeRepositoryProvider.get());
  }

  /**
   * Static setters assign without checks and can be called alone; each field must be visible from
   * this package.
   */
  public static void injectQuatefenSession(PlenticoinsViewModel instance,
      QuatefenSession quatefenSession) {
    instance.quatefenSession = quatefenSession;
  }

  public static void injectPlenticoinsRepository(PlenticoinsViewModel instance,
      PlenticoinsRepository plenticoinsRepository) {
    instance.plenticoinsRepository = plenticoinsRepository;
  }

  public static void injectFeatureFlagRepository(PlenticoinsViewModel instance,
      FeatureFlagRepository featureFlagRepository) {
    instance.featureFlagRepository = featureFlagRepository;
  }

  public static void injectErrorNoticeRepository(PlenticoinsViewModel instance,
      ErrorNoticeRepository errorNoticeRepository) {
    // Last field set; a repeated injectMembers call replaces it along with the other three.
    instance.errorNoticeRepository = errorNoticeRepository;
  }
}
