/*
 * Builds ContactInstallerViewModel instances for the dependency graph. It keeps one provider per
 * constructor argument, and each get call pulls a value from both and passes them to the
 * constructor through newInstance.
 */
package com.quatefen.solarapp.android.features.settings.contact_installer;

import androidx.lifecycle.SavedStateHandle;

import com.quatefen.solarapp.android.db.DbRepository;

import javax.inject.Provider;

public final class ContactInstallerViewModel_Factory implements Provider<ContactInstallerViewModel> {
  private final Provider<DbRepository> dbRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ContactInstallerViewModel_Factory(Provider<DbRepository> dbRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.dbRepositoryProvider = dbRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ContactInstallerViewModel get() {
    // Both providers are asked again on every call, so whether the repository or saved-state
    // handle is shared between view models depends on how those providers are scoped.
    return newInstance(dbRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static ContactInstallerViewModel_Factory create(
      Provider<DbRepository> dbRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ContactInstallerViewModel_Factory(dbRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Static path for callers that already hold both arguments and need no providers.
   */
  public static ContactInstallerViewModel newInstance(DbRepository dbRepository,
      SavedStateHandle savedStateHandle) {
    return new ContactInstallerViewModel(dbRepository, savedStateHandle);
  }
}
