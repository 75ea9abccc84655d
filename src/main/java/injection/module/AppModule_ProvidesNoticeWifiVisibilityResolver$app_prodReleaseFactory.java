/*
 * Provides a NoticeWifiVisibilityResolver built by AppModule.provideNoticeWifiVisibilityResolver
 * from the ConfigInterface its provider returns, fetched again on every get(). A null resolver
 * from the module ends in NullPointerException via Preconditions.checkNotNullFromProvides.
 */
package injection.module;

import app.core.ConfigInterface;
import app.core.notice.NoticeWifiVisibilityResolver;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesNoticeWifiVisibilityResolver$app_prodReleaseFactory implements Provider<NoticeWifiVisibilityResolver> {

    private final AppModule module;
    private final Provider<ConfigInterface> configProvider;

    public AppModule_ProvidesNoticeWifiVisibilityResolver$app_prodReleaseFactory(AppModule module, Provider<ConfigInterface> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    @Override
    public NoticeWifiVisibilityResolver get() {
        return providesNoticeWifiVisibilityResolver$app_prodRelease(module, configProvider.get());
    }

    /**
     * Static form that takes an already-resolved config and needs no factory instance.
     */
    public static NoticeWifiVisibilityResolver providesNoticeWifiVisibilityResolver$app_prodRelease(AppModule module, ConfigInterface config) {
        return Preconditions.checkNotNullFromProvides(module.provideNoticeWifiVisibilityResolver(config));
    }

}
