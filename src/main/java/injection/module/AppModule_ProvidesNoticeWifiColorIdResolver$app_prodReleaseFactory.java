package injection.module;

import app.core.notice.NoticeWifiColorIdResolver;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesNoticeWifiColorIdResolver$app_prodReleaseFactory implements Provider<NoticeWifiColorIdResolver> {

    /**
     * A null resolver from the module fails fast here.
     */
    public static NoticeWifiColorIdResolver providesNoticeWifiColorIdResolver$app_prodRelease(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideNoticeWifiColorIdResolver());
    }

}
