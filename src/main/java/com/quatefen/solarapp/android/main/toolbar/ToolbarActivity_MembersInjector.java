/*
 * Fills the dependency fields of a ToolbarActivity after the activity object already exists. The
 * constructor or create() stores eight providers. injectMembers() then pulls one value from each
 * provider and hands it to a static setter that writes the matching field. Each setter assigns a
 * field directly, so ToolbarActivity, which sits in the same package, must keep these fields
 * non-private. Code that builds the activity itself can call the static setters one at a time
 * without making an injector.
 */
package com.quatefen.solarapp.android.main.toolbar;

import app.core.AppSettings;
import app.core.notice.NetworkStateBroadcastReceiver;

import com.quatefen.solarapp.android.features.settings.portal_account.SsoAuthorizationService;

import common.model.PlantPermissionResolver;
import common.repository.FeatureFlagRepository;
import common.repository.UserRepository;
import common.restApi.RestHttpClient;
import common.user.QuatefenSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ToolbarActivity_MembersInjector implements MembersInjector<ToolbarActivity> {
  /**
   * The providers are held rather than their values, so no dependency is fetched until
   * injectMembers() runs.
   */
  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<SsoAuthorizationService> ssoAuthorizationServiceProvider;

  private final Provider<QuatefenSession> quatefenSessionProvider;

  private final Provider<FeatureFlagRepository> featureFlagRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RestHttpClient> restHttpClientProvider;

  private final Provider<PlantPermissionResolver> plantPermissionResolverProvider;

  private final Provider<NetworkStateBroadcastReceiver> networkStateBroadcastReceiverProvider;

  /**
   * The setters are also static, so code that builds the activity can skip this constructor and
   * call them directly.
   */
  public ToolbarActivity_MembersInjector(Provider<AppSettings> appSettingsProvider,
      Provider<SsoAuthorizationService> ssoAuthorizationServiceProvider,
      Provider<QuatefenSession> quatefenSessionProvider,
      Provider<FeatureFlagRepository> featureFlagRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RestHttpClient> restHttpClientProvider,
      Provider<PlantPermissionResolver> plantPermissionResolverProvider,
      Provider<NetworkStateBroadcastReceiver> networkStateBroadcastReceiverProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.ssoAuthorizationServiceProvider = ssoAuthorizationServiceProvider;
    this.quatefenSessionProvider = quatefenSessionProvider;
    this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.restHttpClientProvider = restHttpClientProvider;
    this.plantPermissionResolverProvider = plantPermissionResolverProvider;
    this.networkStateBroadcastReceiverProvider = networkStateBroadcastReceiverProvider;
  }

  public static MembersInjector<ToolbarActivity> create(
      Provider<AppSettings> appSettingsProvider,
      Provider<SsoAuthorizationService> ssoAuthorizationServiceProvider,
      Provider<QuatefenSession> quatefenSessionProvider,
      Provider<FeatureFlagRepository> featureFlagRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RestHttpClient> restHttpClientProvider,
      Provider<PlantPermissionResolver> plantPermissionResolverProvider,
      Provider<NetworkStateBroadcastReceiver> networkStateBroadcastReceiverProvider) {
    // create() only forwards its arguments to the constructor and keeps the same parameter order.
    return new ToolbarActivity_MembersInjector(appSettingsProvider, ssoAuthorizationServiceProvider, quatefenSessionProvider, featureFlagRepositoryProvider, userRepositoryProvider, restHttpClientProvider, plantPermissionResolverProvider, networkStateBroadcastReceiverProvider);
  }

  @Override
  public void injectMembers(ToolbarActivity instance) {
    // No null check is made here or in any setter, so whatever get() returns is stored as it is.
    injectAppSettings(instance, appSettingsProvider.get());
    injectSsoAuthorizationService(instance, ssoAuthorizationServiceProvider.get());
    injectQuatefenSession(instance, quatefenSessionProvider.get());
    injectFeatureFlagRepository(instance, featureFlagRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectRestHttpClient(instance, restHttpClientProvider.get());
    injectPlantPermissionResolver(instance, plantPermissionResolverProvider.get());
    injectNetworkStateBroadcastReceiver(instance, networkStateBroadcastReceiverProvider.get());
  }

  public static void injectAppSettings(ToolbarActivity instance, AppSettings appSettings) {
    // Overwrites any value the field already holds, so calling this again replaces the earlier
    // dependency.
    instance.appSettings = appSettings;
  }

  public static void injectFeatureFlagRepository(ToolbarActivity instance,
      FeatureFlagRepository featureFlagRepository) {
    instance.featureFlagRepository = featureFlagRepository;
  }

  public static void injectQuatefenSession(ToolbarActivity instance, QuatefenSession quatefenSession) {
    instance.quatefenSession = quatefenSession;
  }

  public static void injectNetworkStateBroadcastReceiver(ToolbarActivity instance,
      NetworkStateBroadcastReceiver networkStateBroadcastReceiver) {
    instance.networkStateBroadcastReceiver = networkStateBroadcastReceiver;
  }

  public static void injectPlantPermissionResolver(ToolbarActivity instance,
      PlantPermissionResolver plantPermissionResolver) {
    instance.plantPermissionResolver = plantPermissionResolver;
  }

  public static void injectRestHttpClient(ToolbarActivity instance, RestHttpClient restHttpClient) {
    instance.restHttpClient = restHttpClient;
  }

  public static void injectSsoAuthorizationService(ToolbarActivity instance,
      SsoAuthorizationService ssoAuthorizationService) {
    instance.ssoAuthorizationService = ssoAuthorizationService;
  }

  public static void injectUserRepository(ToolbarActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
