package injection.module;

import app.core.notice.ErrorNoticeRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesErrorNoticeRepository$app_prodReleaseFactory implements Provider<ErrorNoticeRepository> {

    /**
     * Throws instead of returning a null repository.
     */
    public static ErrorNoticeRepository providesErrorNoticeRepository$app_prodRelease(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideErrorNoticeRepository());
    }

}
