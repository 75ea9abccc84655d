/*
 * Dagger-style Provider that builds an AppLifecycleObserver from AppModule and four dependencies.
 * get() asks the FeatureFlagManager, UpgradeRequiredManager, UpgradeRequiredRepository and
 * ErrorNoticeRepository providers for instances, left to right. It then hands them, with the
 * module, to the static method, which calls provideAppLifecycleObserver and runs the result
 * through Preconditions.checkNotNullFromProvides. Nothing is cached, so every get() pulls from all
 * four providers again and calls the module again.
 */
package injection.module;

import app.core.notice.ErrorNoticeRepository;

import com.quatefen.solarapp.android.AppLifecycleObserver;
import com.obbelia.repository.UpgradeRequiredRepository;

import common.featureflag.FeatureFlagManager;
import common.upgraderequired.UpgradeRequiredManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesAppLifecycleObserver$app_prodReleaseFactory implements Provider<AppLifecycleObserver> {

    private final AppModule module;
    private final Provider<FeatureFlagManager> featureFlagManagerProvider;
    private final Provider<UpgradeRequiredManager> upgradeRequiredManagerProvider;
    private final Provider<UpgradeRequiredRepository> upgradeRequiredRepositoryProvider;
    private final Provider<ErrorNoticeRepository> errorNoticeRepositoryProvider;

    /**
     * All five references are stored unchecked; a null provider surfaces only as a
     * NullPointerException on the first get().
     */
    public AppModule_ProvidesAppLifecycleObserver$app_prodReleaseFactory(
            AppModule module, Provider<FeatureFlagManager> featureFlagManagerProvider,
            Provider<UpgradeRequiredManager> upgradeRequiredManagerProvider,
            Provider<UpgradeRequiredRepository> upgradeRequiredRepositoryProvider,
            Provider<ErrorNoticeRepository> errorNoticeRepositoryProvider) {
        this.module = module;
        this.featureFlagManagerProvider = featureFlagManagerProvider;
        this.upgradeRequiredManagerProvider = upgradeRequiredManagerProvider;
        this.upgradeRequiredRepositoryProvider = upgradeRequiredRepositoryProvider;
        this.errorNoticeRepositoryProvider = errorNoticeRepositoryProvider;
    }

    @Override
    public AppLifecycleObserver get() {
        return providesAppLifecycleObserver$app_prodRelease(module, featureFlagManagerProvider.get(),
                upgradeRequiredManagerProvider.get(), upgradeRequiredRepositoryProvider.get(),
                errorNoticeRepositoryProvider.get());
    }

    /**
     * Being static, this can be called with already-resolved dependencies and no factory instance.
     * A null from the module method ends in NullPointerException.
     */
    public static AppLifecycleObserver providesAppLifecycleObserver$app_prodRelease(
            AppModule module, FeatureFlagManager featureFlagManager,
            UpgradeRequiredManager upgradeRequiredManager,
            UpgradeRequiredRepository upgradeRequiredRepository,
            ErrorNoticeRepository errorNoticeRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideAppLifecycleObserver(
                featureFlagManager, upgradeRequiredManager, upgradeRequiredRepository, errorNoticeRepository
        ));
    }

}
