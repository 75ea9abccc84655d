/*
 * Supplies PlantDataController objects that are built on a NetworkRepository. get() resolves the
 * repository through its provider and passes it to AppModule's providesPlantDataController. The
 * static create and provides methods mirror these steps for wiring that does not use an instance
 * of this factory.
 */
package injection.module;

import com.quatefen.solarapp.android.controllers.PlantDataController;

import common.repository.NetworkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesPlantDataControllerFactory implements Factory<PlantDataController> {
  private final AppModule module;

  private final Provider<NetworkRepository> repositoryProvider;

  public AppModule_ProvidesPlantDataControllerFactory(
      AppModule module, Provider<NetworkRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PlantDataController get() {
    // A new repository lookup happens on every call, and nothing is cached in this factory.
    return providesPlantDataController(module, repositoryProvider.get());
  }

  public static AppModule_ProvidesPlantDataControllerFactory create(
      AppModule module, Provider<NetworkRepository> repositoryProvider) {
    return new AppModule_ProvidesPlantDataControllerFactory(module, repositoryProvider);
  }

  public static PlantDataController providesPlantDataController(
      AppModule instance, NetworkRepository repository) {
    // A null from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesPlantDataController(repository));
  }
}
