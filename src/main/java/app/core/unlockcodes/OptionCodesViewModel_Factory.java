/*
 * Builds OptionCodesViewModel instances for dependency injection. The constructor stores three
 * providers, and each get() call pulls one value from every provider and passes them to
 * newInstance, which calls the view model constructor. create is a static shortcut for the
 * constructor, and newInstance lets callers that already hold the three dependencies skip the
 * providers.
 */
package app.core.unlockcodes;

import app.core.ConfigInterface;

import common.repository.UnlockCodeRepository;
import common.user.QuatefenSession;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OptionCodesViewModel_Factory implements Provider<OptionCodesViewModel> {
  private final Provider<ConfigInterface> configProvider;

  private final Provider<UnlockCodeRepository> unlockCodeRepositoryProvider;

  private final Provider<QuatefenSession> sessionProvider;

  public OptionCodesViewModel_Factory(Provider<ConfigInterface> configProvider,
      Provider<UnlockCodeRepository> unlockCodeRepositoryProvider,
      Provider<QuatefenSession> sessionProvider) {
    this.configProvider = configProvider;
    this.unlockCodeRepositoryProvider = unlockCodeRepositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public OptionCodesViewModel get() {
    // The providers are read on every call, so each get() builds a new view model; whether the
    // config, repository and session objects are shared depends on how those providers are scoped.
    return newInstance(configProvider.get(), unlockCodeRepositoryProvider.get(), sessionProvider.get());
  }

  public static OptionCodesViewModel_Factory create(Provider<ConfigInterface> configProvider,
      Provider<UnlockCodeRepository> unlockCodeRepositoryProvider,
      Provider<QuatefenSession> sessionProvider) {
    return new OptionCodesViewModel_Factory(configProvider, unlockCodeRepositoryProvider, sessionProvider);
  }

  public static OptionCodesViewModel newInstance(ConfigInterface config,
      UnlockCodeRepository unlockCodeRepository, QuatefenSession session) {
    return new OptionCodesViewModel(config, unlockCodeRepository, session);
  }
}
