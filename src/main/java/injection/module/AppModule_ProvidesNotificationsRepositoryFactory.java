package injection.module;

import common.repository.NotificationsRepository;
import common.restApi.notification.client.NotificationClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesNotificationsRepositoryFactory implements Provider<NotificationsRepository> {
    /**
     * A null repository from the module fails fast here.
     */
    public static NotificationsRepository providesNotificationsRepository(AppModule module, NotificationClient notificationClient) {
        return Preconditions.checkNotNullFromProvides(module.provideNotificationsRepository(notificationClient));
    }
}
