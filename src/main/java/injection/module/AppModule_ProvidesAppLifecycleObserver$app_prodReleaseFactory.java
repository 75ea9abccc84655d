package injection.module;

import app.core.notice.ErrorNoticeRepository;

import com.quatefen.solarapp.android.AppLifecycleObserver;
import com.obbelia.repository.UpgradeRequiredRepository;

import common.featureflag.FeatureFlagManager;
import common.upgraderequired.UpgradeRequiredManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesAppLifecycleObserver$app_prodReleaseFactory implements Provider<AppLifecycleObserver> {

    /**
     * Dagger's checkNotNullFromProvides throws if the module returns null, so this never yields
     * null.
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
