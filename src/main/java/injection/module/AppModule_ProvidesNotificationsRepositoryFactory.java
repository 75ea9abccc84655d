/*
 * Provides a NotificationsRepository by passing a NotificationClient from its provider to
 * AppModule.provideNotificationsRepository. A null result is rejected with NullPointerException
 * through Preconditions.checkNotNullFromProvides.
 */
package injection.module;

import common.repository.NotificationsRepository;
import common.restApi.notification.client.NotificationClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesNotificationsRepositoryFactory implements Provider<NotificationsRepository> {
    private final AppModule module;
    private final Provider<NotificationClient> notificationClientProvider;

    public AppModule_ProvidesNotificationsRepositoryFactory(AppModule module, Provider<NotificationClient> notificationClientProvider) {
        this.module = module;
        this.notificationClientProvider = notificationClientProvider;
    }

    @Override
    public NotificationsRepository get() {
        // A client is requested on every call, so each get() builds the repository around whatever
        // client the provider hands out at that moment.
        return providesNotificationsRepository(module, notificationClientProvider.get());
    }

    public static NotificationsRepository providesNotificationsRepository(AppModule module, NotificationClient notificationClient) {
        return Preconditions.checkNotNullFromProvides(module.provideNotificationsRepository(notificationClient));
    }
}
