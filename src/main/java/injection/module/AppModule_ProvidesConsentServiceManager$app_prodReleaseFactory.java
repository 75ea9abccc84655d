package injection.module;

import android.content.Context;

import app.core.ConfigInterface;
import app.core.consent.ConsentServiceManager;
import app.core.consent.ConsentValidator;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesConsentServiceManager$app_prodReleaseFactory implements Provider<ConsentServiceManager> {

    /**
     * The context, config and validator are forwarded in the order the module method declares
     * them.
     */
    public static ConsentServiceManager providesConsentServiceManager$app_prodRelease(AppModule module, Context context,
            ConfigInterface config, ConsentValidator consentValidator) {
        return Preconditions.checkNotNullFromProvides(module.provideConsentServiceManager(context, config, consentValidator));
    }

}
