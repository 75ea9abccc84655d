/*
 * Creates KsemUseCase objects in two steps: constructor injection of the config, the access-token
 * preferences and the token-dialog preferences, then field injection of the navigator through
 * KsemUseCase_MembersInjector. Each get() asks all four providers afresh and returns a new object.
 * create wraps the providers in a factory. newInstance only runs the constructor and leaves the
 * navigator field unassigned, so a direct caller must inject it separately.
 */
package app.core.ksem;

import app.core.ConfigInterface;
import app.core.shared_preferences.KsemAccessTokenPreferencesInterface;

import javax.inject.Provider;

public final class KsemUseCase_Factory implements Provider {
  private final Provider<ConfigInterface> configProvider;

  private final Provider<KsemAccessTokenPreferencesInterface> ksemAccessTokenPreferencesProvider;

  private final Provider<KsemTokenDialogPreferences> ksemTokenDialogPreferencesProvider;

  /**
   * Not a constructor argument; it is used only in the field-injection step of get().
   */
  private final Provider<KsemNavigatorInterface> ksemNavigatorProvider;

  public KsemUseCase_Factory(Provider<ConfigInterface> configProvider,
      Provider<KsemAccessTokenPreferencesInterface> ksemAccessTokenPreferencesProvider,
      Provider<KsemTokenDialogPreferences> ksemTokenDialogPreferencesProvider,
      Provider<KsemNavigatorInterface> ksemNavigatorProvider) {
    this.configProvider = configProvider;
    this.ksemAccessTokenPreferencesProvider = ksemAccessTokenPreferencesProvider;
    this.ksemTokenDialogPreferencesProvider = ksemTokenDialogPreferencesProvider;
    this.ksemNavigatorProvider = ksemNavigatorProvider;
  }

  @Override
  public KsemUseCase get() {
    KsemUseCase instance = newInstance(configProvider.get(), ksemAccessTokenPreferencesProvider.get(), ksemTokenDialogPreferencesProvider.get());
    // The navigator is assigned after the constructor returns, so the KsemUseCase constructor
    // cannot rely on ksemNavigator having been set by this factory.
    KsemUseCase_MembersInjector.injectKsemNavigator(instance, ksemNavigatorProvider.get());
    return instance;
  }

  public static KsemUseCase_Factory create(Provider<ConfigInterface> configProvider,
      Provider<KsemAccessTokenPreferencesInterface> ksemAccessTokenPreferencesProvider,
      Provider<KsemTokenDialogPreferences> ksemTokenDialogPreferencesProvider,
      Provider<KsemNavigatorInterface> ksemNavigatorProvider) {
    return new KsemUseCase_Factory(configProvider, ksemAccessTokenPreferencesProvider, ksemTokenDialogPreferencesProvider, ksemNavigatorProvider);
  }

  public static KsemUseCase newInstance(ConfigInterface config,
      KsemAccessTokenPreferencesInterface ksemAccessTokenPreferences,
      KsemTokenDialogPreferences ksemTokenDialogPreferences) {
    return new KsemUseCase(config, ksemAccessTokenPreferences, ksemTokenDialogPreferences);
  }
}
