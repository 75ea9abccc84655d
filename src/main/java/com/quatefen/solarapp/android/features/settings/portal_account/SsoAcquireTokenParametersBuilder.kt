/*
 * Builds the interactive token request for the forgot-password flow, which starts from the given
 * activity, prompts for account selection and resumes the caller's continuation through
 * SsoAuthenticationCallback once the user finishes.
 */
package com.quatefen.solarapp.android.features.settings.portal_account

import android.app.Activity
import app.core.ConfigInterface
import com.microsoft.identity.client.AcquireTokenParameters
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.Prompt
import kotlin.coroutines.Continuation

class SsoAcquireTokenParametersBuilder(private val config: ConfigInterface) {

    fun build(activity: Activity, continuation: Continuation<IAuthenticationResult>): AcquireTokenParameters {

        val authQueryParams = mapOf(
            "forgot_password" to "true"
        )

        return AcquireTokenParameters.Builder()
            .startAuthorizationFromActivity(activity)
            .withCallback(SsoAuthenticationCallback(continuation))
            .withAuthorizationQueryStringParameters(authQueryParams.entries.toList())
            .withPrompt(Prompt.SELECT_ACCOUNT)
            .fromAuthority(config.ssoAuthority)
            .withScopes(config.ssoScopes)
            .build()
    }
}
