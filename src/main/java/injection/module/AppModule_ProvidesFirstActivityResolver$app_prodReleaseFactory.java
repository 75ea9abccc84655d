package injection.module;

import android.content.Context;

import app.core.AppSettings;
import app.core.consent.ConsentServiceManager;
import app.core.consent.ConsentValidator;

import com.quatefen.solarapp.android.features.settings.portal_account.SsoAuthorizationService;
import com.quatefen.solarapp.android.features.splash.FirstActivityResolver;

import common.user.QuatefenSession;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesFirstActivityResolver$app_prodReleaseFactory implements Provider<FirstActivityResolver> {

    /**
     * The six dependencies are forwarded in the module method's parameter order. A null result
     * throws.
     */
    public static FirstActivityResolver providesFirstActivityResolver$app_prodRelease(AppModule module,
            Context context, QuatefenSession quatefenSession, SsoAuthorizationService ssoAuthorizationService,
            AppSettings appSettings, ConsentValidator consentValidator, ConsentServiceManager consentServiceManager) {
        return Preconditions.checkNotNullFromProvides(module.provideFirstActivityResolver(
                context, quatefenSession, ssoAuthorizationService, appSettings, consentValidator, consentServiceManager
        ));
    }

}
