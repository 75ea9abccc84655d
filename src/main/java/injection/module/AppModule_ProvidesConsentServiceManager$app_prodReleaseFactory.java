/*
 * Provides a ConsentServiceManager from AppModule, built from a Context, a ConfigInterface and a
 * ConsentValidator taken from three providers. get() resolves the three on each call and passes
 * them to the static method, which calls provideConsentServiceManager and rejects a null result.
 */
package injection.module;

import android.content.Context;

import app.core.ConfigInterface;
import app.core.consent.ConsentServiceManager;
import app.core.consent.ConsentValidator;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesConsentServiceManager$app_prodReleaseFactory implements Provider<ConsentServiceManager> {

    private final AppModule module;

    private final Provider<Context> contextProvider;

    private final Provider<ConfigInterface> configProvider;

    private final Provider<ConsentValidator> consentValidatorProvider;

    public AppModule_ProvidesConsentServiceManager$app_prodReleaseFactory(AppModule module, Provider<Context> contextProvider,
            Provider<ConfigInterface> configProvider, Provider<ConsentValidator> consentValidatorProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.consentValidatorProvider = consentValidatorProvider;
    }

    @Override
    public ConsentServiceManager get() {
        // Arguments are evaluated left to right, so the context provider is asked first and the
        // validator provider last.
        return providesConsentServiceManager$app_prodRelease(module, contextProvider.get(), configProvider.get(),
                consentValidatorProvider.get());
    }

    /**
     * Usable without a factory instance when the three dependencies are already at hand.
     */
    public static ConsentServiceManager providesConsentServiceManager$app_prodRelease(AppModule module, Context context,
            ConfigInterface config, ConsentValidator consentValidator) {
        return Preconditions.checkNotNullFromProvides(module.provideConsentServiceManager(context, config, consentValidator));
    }

}
