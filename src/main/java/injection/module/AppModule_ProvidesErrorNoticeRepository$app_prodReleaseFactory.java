/*
 * Supplies an ErrorNoticeRepository from AppModule.provideErrorNoticeRepository on each get(),
 * taking no dependencies. Because nothing is kept here, two get() calls share one repository only
 * if the module returns the same one.
 */
package injection.module;

import app.core.notice.ErrorNoticeRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesErrorNoticeRepository$app_prodReleaseFactory implements Provider<ErrorNoticeRepository> {

    private final AppModule module;

    public AppModule_ProvidesErrorNoticeRepository$app_prodReleaseFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ErrorNoticeRepository get() {
        return providesErrorNoticeRepository$app_prodRelease(module);
    }

    public static ErrorNoticeRepository providesErrorNoticeRepository$app_prodRelease(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideErrorNoticeRepository());
    }

}
