/*
 * Supplies AppSettings from a Context and a ConfigInterface. The helper is named for user
 * settings, but it returns the result of the module's provideAppSettings. get() resolves both
 * inputs, and the static helper throws if the module returns null.
 */
package injection.module;

import android.content.Context;

import app.core.AppSettings;
import app.core.ConfigInterface;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesUserSettings$app_prodReleaseFactory implements Provider<AppSettings> {
  private final AppModule module;
  private final Provider<Context> contextProvider;
  private final Provider<ConfigInterface> configInterfaceProvider;

  public AppModule_ProvidesUserSettings$app_prodReleaseFactory(AppModule module, Provider<Context> contextProvider, Provider<ConfigInterface> configInterfaceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configInterfaceProvider = configInterfaceProvider;
  }

  @Override
  public AppSettings get() {
    // The Context is resolved before the config, matching the helper's parameter order. If the
    // Context provider fails, the config provider is not reached.
    return providesUserSettings$app_prodRelease(module, contextProvider.get(), configInterfaceProvider.get());
  }

  public static AppSettings providesUserSettings$app_prodRelease(AppModule module, Context context,
      ConfigInterface configInterface) {
    // A null AppSettings raises an exception here.
    return Preconditions.checkNotNullFromProvides(module.provideAppSettings(context, configInterface));
  }
}
