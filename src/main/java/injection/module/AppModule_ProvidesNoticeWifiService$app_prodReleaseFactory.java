/*
 * Provides a NoticeWifiService by handing a provider-supplied Context to
 * AppModule.provideNoticeWifiService. Preconditions.checkNotNullFromProvides throws
 * NullPointerException if the module returns null.
 */
package injection.module;

import android.content.Context;

import app.core.notice.NoticeWifiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesNoticeWifiService$app_prodReleaseFactory implements Provider<NoticeWifiService> {

    private final AppModule module;
    private final Provider<Context> contextProvider;

    public AppModule_ProvidesNoticeWifiService$app_prodReleaseFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public NoticeWifiService get() {
        // Each call fetches the Context again and calls the module again; no service is kept
        // between calls.
        return providesNoticeWifiService$app_prodRelease(module, contextProvider.get());
    }

    public static NoticeWifiService providesNoticeWifiService$app_prodRelease(AppModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideNoticeWifiService(context));
    }

}
