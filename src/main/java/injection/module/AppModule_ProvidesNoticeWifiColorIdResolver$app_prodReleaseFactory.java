/*
 * Returns the NoticeWifiColorIdResolver made by AppModule.provideNoticeWifiColorIdResolver, once
 * per get() and without dependencies. A null from the module throws NullPointerException through
 * Preconditions.checkNotNullFromProvides.
 */
package injection.module;

import app.core.notice.NoticeWifiColorIdResolver;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesNoticeWifiColorIdResolver$app_prodReleaseFactory implements Provider<NoticeWifiColorIdResolver> {

    private final AppModule module;

    public AppModule_ProvidesNoticeWifiColorIdResolver$app_prodReleaseFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public NoticeWifiColorIdResolver get() {
        return providesNoticeWifiColorIdResolver$app_prodRelease(module);
    }

    /**
     * Being static, this needs only the module and no factory.
     */
    public static NoticeWifiColorIdResolver providesNoticeWifiColorIdResolver$app_prodRelease(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideNoticeWifiColorIdResolver());
    }

}
