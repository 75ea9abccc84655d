/*
 * Supplies the setup wizard navigator with no input besides the module itself. get() forwards to
 * the static helper, which can also be called directly with a module instance.
 */
package injection.module;

import com.quatefen.solarapp.setup_wizard.navigator.SetupWizardNavigatorInterface;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesSetupWizardNavigator$app_prodReleaseFactory implements Provider<SetupWizardNavigatorInterface> {
  private final AppModule module;

  public AppModule_ProvidesSetupWizardNavigator$app_prodReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SetupWizardNavigatorInterface get() {
    return providesSetupWizardNavigator$app_prodRelease(module);
  }

  public static SetupWizardNavigatorInterface providesSetupWizardNavigator$app_prodRelease(AppModule module) {
    // A null from provideSetupWizardNavigator raises an exception here instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(module.provideSetupWizardNavigator());
  }
}
