/*
 * Chooses the screen that follows the splash by waiting for the Usercentrics consent SDK to report
 * readiness, then routing either to the consent screen or on to login or main. When consent is
 * valid and no new collection is asked for, consented services are enabled before the session
 * check. When the SDK reports a failure, consent handling is skipped and the session check runs
 * directly. The session check fills a missing access token from the SSO service, then picks login
 * or main by whether the session is active.
 */
package com.quatefen.solarapp.android.features.splash

import android.content.Context
import android.content.Intent

import app.core.AppSettings
import app.core.consent.ConsentActivityArguments
import app.core.consent.ConsentServiceManager
import app.core.consent.ConsentValidator

import com.quatefen.solarapp.android.consent.ConsentActivity
import com.quatefen.solarapp.android.features.authentication.login.AbstractLoginActivity
import com.quatefen.solarapp.android.features.settings.portal_account.SsoAuthorizationService
import com.quatefen.solarapp.android.main.AbstractMainActivity
import com.usercentrics.sdk.Usercentrics

import common.user.QuatefenSession

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import logger.Logger

class FirstActivityResolver(
    private val context : Context,
    private val quatefenSession: QuatefenSession,
    private val ssoAuthorizationService: SsoAuthorizationService,
    private val settings: AppSettings,
    private val consentValidator : ConsentValidator,
    private val consentServiceManager : ConsentServiceManager
){


    /**
     * The coroutine resumes from whichever Usercentrics callback fires; if neither fires, the
     * caller stays suspended, and a second resume would throw IllegalStateException.
     */
    suspend fun resolve(): Intent = suspendCoroutine { continuation ->
        Usercentrics.isReady(
            onSuccess = { usercentricsReadyStatus ->
                val isConsentValid = consentValidator.isValid(usercentricsReadyStatus.consentTemplateSettings)
                Logger.instance.log(
                    "FirstActivityResolver",
                    "usercentricsReadyStatus $usercentricsReadyStatus"
                )
                Logger.instance.log(
                    "FirstActivityResolver",
                    "consentValidator.isValid $isConsentValid"
                )
                Logger.instance.log(
                    "FirstActivityResolver",
                    "shouldCollectConsent ${usercentricsReadyStatus.shouldCollectConsent}"
                )
                continuation.resume(
                    if (isConsentValid && !usercentricsReadyStatus.shouldCollectConsent) {
                        // Runs only on this branch, before the next intent is built; the consent
                        // screen path and the SDK failure path never call it.
                        consentServiceManager.checkServicesAnEnableServices(usercentricsReadyStatus.consentTemplateSettings)
                        getIntentAfterConsent()
                    } else {
                        // Reached when consent is invalid or the SDK asks for collection: valid
                        // consent with shouldCollectConsent true still lands here.
                        ConsentActivity.newInstance(
                            context,
                            ConsentActivityArguments()
                        )
                    }
                )

            },
            onFailure = { error ->
                // An error occurred
                Logger.instance.log("FirstActivityResolver", "error $error")
                continuation.resume(getIntentAfterConsent())
            }
        )
    }


    /**
     * Also reached from the SDK failure path. The token fallback writes into the shared session,
     * so later readers of quatefenSession see the SSO token.
     */
    fun getIntentAfterConsent(): Intent{
        // TODO rethink token madness
        if (quatefenSession.accessToken.isNullOrEmpty()){
            // Only a null or empty token is replaced; an existing token is kept even if SSO holds
            // a different one.
            quatefenSession.accessToken = ssoAuthorizationService.getCredentials().token
        }
        Logger.instance.log(
            FirstActivityResolver::class.java.simpleName,
            "sso token ${if (quatefenSession.accessToken.isNullOrEmpty()) "empty" else "set"}"
        )
        Logger.instance.log(
            FirstActivityResolver::class.java.simpleName,
            "hasActiveSession ${quatefenSession.hasActiveSession()}"
        )
        val appVersion = settings.appVersion
        // hasActiveSession is evaluated after the token fill above; both targets receive the same
        // app version.
        return if (!quatefenSession.hasActiveSession()) AbstractLoginActivity.newInstance(
            context,
            appVersion
        )
        else AbstractMainActivity.newInstance(
            context,
            appVersion
        )
    }

}
