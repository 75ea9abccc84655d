/*
 * Creates HistoryController instances from a NetworkRepository. get() draws the repository from
 * its provider and passes it to AppModule's providesHistoryController. The static create and
 * provides methods give the same result without get().
 */
package injection.module;

import com.quatefen.solarapp.android.controllers.HistoryController;

import common.repository.NetworkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesHistoryControllerFactory implements Factory<HistoryController> {
  private final AppModule module;

  private final Provider<NetworkRepository> repositoryProvider;

  public AppModule_ProvidesHistoryControllerFactory(
      AppModule module, Provider<NetworkRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HistoryController get() {
    // The repository is looked up on each call, so the controllers that result share it only if
    // the provider returns the same object.
    return providesHistoryController(module, repositoryProvider.get());
  }

  public static AppModule_ProvidesHistoryControllerFactory create(
      AppModule module, Provider<NetworkRepository> repositoryProvider) {
    return new AppModule_ProvidesHistoryControllerFactory(module, repositoryProvider);
  }

  public static HistoryController providesHistoryController(
      AppModule instance, NetworkRepository repository) {
    // A null controller from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesHistoryController(repository));
  }
}
