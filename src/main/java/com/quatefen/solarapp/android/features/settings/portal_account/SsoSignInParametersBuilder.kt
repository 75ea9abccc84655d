/*
 * Builds sign-in parameters for the interactive login and wires the result into the caller's
 * continuation through SsoAuthenticationCallback.
 */
package com.quatefen.solarapp.android.features.settings.portal_account

import android.app.Activity
import app.core.ConfigInterface
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.SignInParameters
import kotlin.coroutines.Continuation

class SsoSignInParametersBuilder(private val config: ConfigInterface) {

    fun build(
        activity: Activity,
        loginHint: String?,
        continuation: Continuation<IAuthenticationResult>
    ): SignInParameters {

        val signInParameterBuilder = SignInParameters.builder()
            .withActivity(activity)
            .withScopes(config.ssoScopes)
            .withCallback(SsoAuthenticationCallback(continuation))

        // The hint is set only when it has text; null and "" both leave the hint unset.
        if (!loginHint.isNullOrEmpty()) {
            signInParameterBuilder.withLoginHint(loginHint)
        }

        return signInParameterBuilder.build()
    }
}
