/*
 * Creates PortalAccountViewModel instances for the dependency graph from five providers: an SSO
 * authorization service, the session, feature-flag and user repositories, and app settings. The
 * constructor and create only store the providers. Nothing is fetched until get runs, and each get
 * builds a separate view model.
 */
package com.quatefen.solarapp.android.features.settings.portal_account;

import app.core.AppSettings;

import common.repository.FeatureFlagRepository;
import common.repository.UserRepository;
import common.user.QuatefenSession;

import javax.inject.Provider;

public final class PortalAccountViewModel_Factory implements Provider<PortalAccountViewModel> {
  private final Provider<SsoAuthorizationService> ssoAuthorizationServiceProvider;

  private final Provider<QuatefenSession> quatefenSessionProvider;

  private final Provider<FeatureFlagRepository> featureFlagRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public PortalAccountViewModel_Factory(
      Provider<SsoAuthorizationService> ssoAuthorizationServiceProvider,
      Provider<QuatefenSession> quatefenSessionProvider,
      Provider<FeatureFlagRepository> featureFlagRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<AppSettings> appSettingsProvider) {
    this.ssoAuthorizationServiceProvider = ssoAuthorizationServiceProvider;
    this.quatefenSessionProvider = quatefenSessionProvider;
    this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public PortalAccountViewModel get() {
    // Each call resolves all five providers left to right, in constructor order, so the positions
    // in newInstance must match the constructor's parameters. If any provider throws, construction
    // stops before the view model exists.
    return newInstance(ssoAuthorizationServiceProvider.get(), quatefenSessionProvider.get(), featureFlagRepositoryProvider.get(), userRepositoryProvider.get(), appSettingsProvider.get());
  }

  /**
   * Static equivalent of the constructor. Callers keep the returned factory and call get for each
   * new view model.
   */
  public static PortalAccountViewModel_Factory create(
      Provider<SsoAuthorizationService> ssoAuthorizationServiceProvider,
      Provider<QuatefenSession> quatefenSessionProvider,
      Provider<FeatureFlagRepository> featureFlagRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<AppSettings> appSettingsProvider) {
    return new PortalAccountViewModel_Factory(ssoAuthorizationServiceProvider, quatefenSessionProvider, featureFlagRepositoryProvider, userRepositoryProvider, appSettingsProvider);
  }

  /**
   * Bypasses the providers for callers that already hold all five dependencies.
   */
  public static PortalAccountViewModel newInstance(
      SsoAuthorizationService ssoAuthorizationService, QuatefenSession quatefenSession,
      FeatureFlagRepository featureFlagRepository, UserRepository userRepository,
      AppSettings appSettings) {
    return new PortalAccountViewModel(ssoAuthorizationService, quatefenSession, featureFlagRepository, userRepository, appSettings);
  }
}
