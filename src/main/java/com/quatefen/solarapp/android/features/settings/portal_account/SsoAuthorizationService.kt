/*
 * Wraps a single-account identity client behind suspend and blocking calls. The interactive login
 * and forgot-password flows suspend until SsoAuthenticationCallback resumes them, while the token
 * and user lookups read the signed-in account directly. The client is created lazily on first use
 * and shared by every method, so sign-in state persists between calls. Login clears any existing
 * account before signing in again.
 */
package com.quatefen.solarapp.android.features.settings.portal_account

import android.app.Activity
import android.content.Context
import app.core.sso.SsoUser
import com.quatefen.solarapp.android.R
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import common.user.Credentials
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import logger.Logger

class SsoAuthorizationService(context: Context,
                              private val ssoAcquireTokenSilentParametersBuilder: SsoAcquireTokenSilentParametersBuilder,
                              private val ssoSignInParametersBuilder: SsoSignInParametersBuilder,
                              private val ssoAcquireTokenParametersBuilder: SsoAcquireTokenParametersBuilder) {

    /**
     * Created from the raw auth_config_single_account resource on first access, which keeps
     * construction out of the service's constructor.
     */
    private val iSingleAccountPublicClientApplication: ISingleAccountPublicClientApplication by lazy {

        PublicClientApplication.createSingleAccountPublicClientApplication(
            context,
            R.raw.auth_config_single_account
        )
    }

    suspend fun doForgotPassword(activity: Activity): IAuthenticationResult = suspendCoroutine { continuation ->
        try {
            iSingleAccountPublicClientApplication.acquireToken(
                ssoAcquireTokenParametersBuilder.build(activity, continuation)
            )
        } catch (error: Exception) {
            Logger.e(SsoAuthorizationService::class.java.simpleName, error.message.toString())
            continuation.resumeWithException(error)
        }
    }

    suspend fun doLogin(activity: Activity, mail: String?): IAuthenticationResult = suspendCoroutine { continuation ->
        if (iSingleAccountPublicClientApplication.currentAccount?.currentAccount != null) {
            clear()
        }
        iSingleAccountPublicClientApplication.signIn(
            ssoSignInParametersBuilder.build(activity, mail, continuation)
        )
    }

    fun clear() {
        iSingleAccountPublicClientApplication.signOut()
    }

    fun getCredentials(): Credentials {

        try {
            val acquireTokenSilentParameters =
                ssoAcquireTokenSilentParametersBuilder.build(iSingleAccountPublicClientApplication)
            val result = iSingleAccountPublicClientApplication.acquireTokenSilent(acquireTokenSilentParameters)
            // Any exception, a null result or an empty token falls through to Credentials with
            // both values empty, so callers get an empty value rather than an exception.
            result?.accessToken?.let {
                if (it.isNotEmpty()) {
                    return Credentials(it, "")
                }
            }
        } catch (error: Exception) {
            Logger.e(SsoAuthorizationService::class.java.simpleName, error.message.toString())
        }
        return Credentials("", "")
    }

    fun getSsoUser(): SsoUser? {
        iSingleAccountPublicClientApplication.currentAccount?.currentAccount?.claims?.let {
            return SsoUser(it)
        }
        return null
    }
}
