/*
 * Provides a NoticeWifiRepository by passing a NoticeWifiService from its provider to
 * AppModule.provideNoticeWifiRepository, failing with NullPointerException on a null result. The
 * service provider is asked on every get(), so the repository is rebuilt around whatever service
 * that provider returns.
 */
package injection.module;

import app.core.notice.NoticeWifiRepository;
import app.core.notice.NoticeWifiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesNoticeWifiRepository$app_prodReleaseFactory implements Provider<NoticeWifiRepository> {

    private final AppModule module;
    private final Provider<NoticeWifiService> noticeWifiServiceProvider;

    public AppModule_ProvidesNoticeWifiRepository$app_prodReleaseFactory(AppModule module, Provider<NoticeWifiService> noticeWifiServiceProvider) {
        this.module = module;
        this.noticeWifiServiceProvider = noticeWifiServiceProvider;
    }

    @Override
    public NoticeWifiRepository get() {
        return providesNoticeWifiRepository$app_prodRelease(module, noticeWifiServiceProvider.get());
    }

    public static NoticeWifiRepository providesNoticeWifiRepository$app_prodRelease(AppModule module, NoticeWifiService noticeWifiService) {
        return Preconditions.checkNotNullFromProvides(module.provideNoticeWifiRepository(noticeWifiService));
    }

}
