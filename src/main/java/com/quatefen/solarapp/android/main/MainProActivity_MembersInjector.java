/*
 * Fills nine fields of a MainProActivity: eight are set through ToolbarActivity_MembersInjector's
 * static setters and only the connectivity resolver through this class's own setter. injectMembers
 * asks each provider once, in declaration order, and assigns each value at once, so a failing
 * provider leaves later fields unset. The constructor and create() just keep the providers.
 */
package com.quatefen.solarapp.android.main;

import app.core.AppSettings;
import app.core.network.NetworkConnectivityResolver;
import app.core.notice.NetworkStateBroadcastReceiver;

import com.quatefen.solarapp.android.features.settings.portal_account.SsoAuthorizationService;
import com.quatefen.solarapp.android.main.toolbar.ToolbarActivity_MembersInjector;

import common.model.PlantPermissionResolver;
import common.repository.FeatureFlagRepository;
import common.repository.UserRepository;
import common.restApi.RestHttpClient;
import common.user.QuatefenSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainProActivity_MembersInjector implements MembersInjector<MainProActivity> {
  /**
   * Feeds the settings field, the first value injected.
   */
  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<SsoAuthorizationService> ssoAuthorizationServiceProvider;

  private final Provider<QuatefenSession> quatefenSessionProvider;

  private final Provider<FeatureFlagRepository> featureFlagRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RestHttpClient> restHttpClientProvider;

  private final Provider<PlantPermissionResolver> plantPermissionResolverProvider;

  private final Provider<NetworkStateBroadcastReceiver> networkStateBroadcastReceiverProvider;

  private final Provider<NetworkConnectivityResolver> networkConnectivityResolverProvider;

  /**
   * Stores the nine providers without calling them, so construction never resolves a dependency
   * and a null provider only fails later in injectMembers.
   */
  public MainProActivity_MembersInjector(Provider<AppSettings> appSettingsProvider,
      Provider<SsoAuthorizationService> ssoAuthorizationServiceProvider,
      Provider<QuatefenSession> quatefenSessionProvider,
      Provider<FeatureFlagRepository> featureFlagRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RestHttpClient> restHttpClientProvider,
      Provider<PlantPermissionResolver> plantPermissionResolverProvider,
      Provider<NetworkStateBroadcastReceiver> networkStateBroadcastReceiverProvider,
      Provider<NetworkConnectivityResolver> networkConnectivityResolverProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.ssoAuthorizationServiceProvider = ssoAuthorizationServiceProvider;
    this.quatefenSessionProvider = quatefenSessionProvider;
    this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.restHttpClientProvider = restHttpClientProvider;
    this.plantPermissionResolverProvider = plantPermissionResolverProvider;
    this.networkStateBroadcastReceiverProvider = networkStateBroadcastReceiverProvider;
    this.networkConnectivityResolverProvider = networkConnectivityResolverProvider;
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order; since every
   * provider type differs, a swapped argument is a compile error.
   */
  public static MembersInjector<MainProActivity> create(Provider<AppSettings> appSettingsProvider,
      Provider<SsoAuthorizationService> ssoAuthorizationServiceProvider,
      Provider<QuatefenSession> quatefenSessionProvider,
      Provider<FeatureFlagRepository> featureFlagRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RestHttpClient> restHttpClientProvider,
      Provider<PlantPermissionResolver> plantPermissionResolverProvider,
      Provider<NetworkStateBroadcastReceiver> networkStateBroadcastReceiverProvider,
      Provider<NetworkConnectivityResolver> networkConnectivityResolverProvider) {
    return new MainProActivity_MembersInjector(appSettingsProvider, ssoAuthorizationServiceProvider, quatefenSessionProvider, featureFlagRepositoryProvider, userRepositoryProvider, restHttpClientProvider, plantPermissionResolverProvider, networkStateBroadcastReceiverProvider, networkConnectivityResolverProvider);
  }

  /**
   * Running it twice overwrites all nine fields with what the providers return at that time.
   */
  @Override
  public void injectMembers(MainProActivity instance) {
    // Reusing the toolbar setters keeps those fields filled by the code that owns them; a new
    // toolbar field needs its own call here, or it stays unset for this activity.
    ToolbarActivity_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    ToolbarActivity_MembersInjector.injectSsoAuthorizationService(instance, ssoAuthorizationServiceProvider.get());
    ToolbarActivity_MembersInjector.injectQuatefenSession(instance, quatefenSessionProvider.get());
    ToolbarActivity_MembersInjector.injectFeatureFlagRepository(instance, featureFlagRepositoryProvider.get());
    ToolbarActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    ToolbarActivity_MembersInjector.injectRestHttpClient(instance, restHttpClientProvider.get());
    ToolbarActivity_MembersInjector.injectPlantPermissionResolver(instance, plantPermissionResolverProvider.get());
    // The broadcast receiver comes from a provider like the rest; this class only assigns it and
    // does not register it.
    ToolbarActivity_MembersInjector.injectNetworkStateBroadcastReceiver(instance, networkStateBroadcastReceiverProvider.get());
    // The only field set through this class's own setter rather than a toolbar one.
    injectNetworkConnectivityResolver(instance, networkConnectivityResolverProvider.get());
  }

  /**
   * Assigns directly with no null check; can be called alone to set just this field, which must be
   * visible from this package.
   */
  public static void injectNetworkConnectivityResolver(MainProActivity instance,
      NetworkConnectivityResolver networkConnectivityResolver) {
    instance.networkConnectivityResolver = networkConnectivityResolver;
  }
}
