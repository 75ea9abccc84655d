package injection.module;

import android.content.Context;

import app.core.notice.NoticeWifiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesNoticeWifiService$app_prodReleaseFactory implements Provider<NoticeWifiService> {

    /**
     * Throws instead of injecting a null service.
     */
    public static NoticeWifiService providesNoticeWifiService$app_prodRelease(AppModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideNoticeWifiService(context));
    }

}
