/*
 * Supplies a UserPermissionResolver from the module with no other dependency. get() forwards to
 * the static helper, which applies the not-null check.
 */
package injection.module;

import common.model.UserPermissionResolver;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesUserPermissionResolver$app_prodReleaseFactory implements Provider<UserPermissionResolver> {
  private final AppModule module;

  public AppModule_ProvidesUserPermissionResolver$app_prodReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public UserPermissionResolver get() {
    return providesUserPermissionResolver$app_prodRelease(module);
  }

  public static UserPermissionResolver providesUserPermissionResolver$app_prodRelease(AppModule module) {
    // If provideUserPermissionResolver returns null, this throws instead of injecting null.
    return Preconditions.checkNotNullFromProvides(module.provideUserPermissionResolver());
  }
}
