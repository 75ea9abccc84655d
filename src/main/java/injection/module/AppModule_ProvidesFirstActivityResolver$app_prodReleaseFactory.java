/*
 * Provides the FirstActivityResolver, the class with the widest set of inputs here: a Context,
 * QuatefenSession, SsoAuthorizationService, AppSettings, ConsentValidator and
 * ConsentServiceManager, each from its own provider. get() resolves all six on every call and
 * passes them, with the module, to the static method. That method calls
 * provideFirstActivityResolver and lets Preconditions.checkNotNullFromProvides reject a null
 * result.
 */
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

    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<QuatefenSession> quatefenSessionProvider;
    private final Provider<SsoAuthorizationService> ssoAuthorizationServiceProvider;
    private final Provider<AppSettings> appSettingsProvider;
    private final Provider<ConsentValidator> consentValidatorProvider;
    private final Provider<ConsentServiceManager> consentServiceManagerProvider;

    /**
     * Stores the module and six providers as given. None is null-checked, so a missing one fails
     * only when get() runs.
     */
    public AppModule_ProvidesFirstActivityResolver$app_prodReleaseFactory(AppModule module, Provider<Context> contextProvider, Provider<QuatefenSession> quatefenSessionProvider, Provider<SsoAuthorizationService> ssoAuthorizationServiceProvider, Provider<AppSettings> appSettingsProvider, Provider<ConsentValidator> consentValidatorProvider, Provider<ConsentServiceManager> consentServiceManagerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.quatefenSessionProvider = quatefenSessionProvider;
        this.ssoAuthorizationServiceProvider = ssoAuthorizationServiceProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.consentValidatorProvider = consentValidatorProvider;
        this.consentServiceManagerProvider = consentServiceManagerProvider;
    }

    @Override
    public FirstActivityResolver get() {
        // Providers are asked left to right, context first and consent service manager last, each
        // time get() runs.
        return providesFirstActivityResolver$app_prodRelease(module, contextProvider.get(), quatefenSessionProvider.get(), ssoAuthorizationServiceProvider.get(), appSettingsProvider.get(), consentValidatorProvider.get(), consentServiceManagerProvider.get());
    }

    /**
     * Being static, this can build the resolver from already-resolved arguments without this
     * factory. It adds nothing beyond the module call and the null check.
     */
    public static FirstActivityResolver providesFirstActivityResolver$app_prodRelease(AppModule module,
            Context context, QuatefenSession quatefenSession, SsoAuthorizationService ssoAuthorizationService,
            AppSettings appSettings, ConsentValidator consentValidator, ConsentServiceManager consentServiceManager) {
        return Preconditions.checkNotNullFromProvides(module.provideFirstActivityResolver(
                context, quatefenSession, ssoAuthorizationService, appSettings, consentValidator, consentServiceManager
        ));
    }

}
