/*
 * Supplies a NotificationPermissionResolver from AppModule.provideNotificationPermissionResolver
 * on each get(), taking no dependencies. A null result becomes NullPointerException through
 * Preconditions.checkNotNullFromProvides, and no instance is kept here.
 */
package injection.module;

import common.model.NotificationPermissionResolver;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesNotificationPermissionResolver$app_prodReleaseFactory implements Provider<NotificationPermissionResolver> {
    private final AppModule module;

    public AppModule_ProvidesNotificationPermissionResolver$app_prodReleaseFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public NotificationPermissionResolver get() {
        return providesNotificationPermissionResolver$app_prodRelease(module);
    }

    /**
     * Needs only the module, so it can run without the factory.
     */
    public static NotificationPermissionResolver providesNotificationPermissionResolver$app_prodRelease(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideNotificationPermissionResolver());
    }
}
