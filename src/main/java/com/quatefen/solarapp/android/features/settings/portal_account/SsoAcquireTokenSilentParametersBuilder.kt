/*
 * Builds silent token parameters for the account currently signed in, using the configured
 * authority and scopes.
 */
package com.quatefen.solarapp.android.features.settings.portal_account

import app.core.ConfigInterface
import com.microsoft.identity.client.AcquireTokenSilentParameters
import com.microsoft.identity.client.ISingleAccountPublicClientApplication

class SsoAcquireTokenSilentParametersBuilder(private val config: ConfigInterface) {

    fun build(iSingleAccountPublicClientApplication: ISingleAccountPublicClientApplication): AcquireTokenSilentParameters =
        AcquireTokenSilentParameters.Builder()
            .fromAuthority(config.ssoAuthority)
            .withScopes(config.ssoScopes)
            .forAccount(iSingleAccountPublicClientApplication.currentAccount.currentAccount)
            .forceRefresh(true)
            .build()
}
