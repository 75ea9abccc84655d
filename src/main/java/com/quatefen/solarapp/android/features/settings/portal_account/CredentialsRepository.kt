package com.quatefen.solarapp.android.features.settings.portal_account

import common.repository.CredentialsRepositoryInterface
import common.user.Credentials
import common.user.QuatefenSession
import java.util.concurrent.LinkedBlockingQueue
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import logger.Logger

class CredentialsRepository(
        private val quatefenSession: QuatefenSession,
        private val ssoAuthorizationService: SsoAuthorizationService
) : CredentialsRepositoryInterface() {
    override fun getCredentials(): Credentials {
        // toString() turns a null token into the text "null".
        return Credentials(quatefenSession.accessToken.toString(), quatefenSession.refreshToken.toString())
    }

    override fun refreshCredentials(): Credentials? {
        return runBlocking {
            // The worker thread hands the current access token back through this queue
            val queue = LinkedBlockingQueue<String>()

            launch(Dispatchers.IO) {

                thread {
                    // Without an SSO user the token is not renewed, and the current session token
                    // is returned unchanged.
                    try {
                        ssoAuthorizationService.getSsoUser()?.let {
                            quatefenSession.accessToken = ssoAuthorizationService.getCredentials().token
                            Logger.d(javaClass.simpleName, "sso token refreshed")
                        }
                        queue.add(quatefenSession.accessToken ?: "")
                    } catch (e: Exception) {
                        Logger.d(javaClass.simpleName, "sso token refresh failed: ${e.message}")
                        queue.add("")
                    }
                }
            }

            // take() blocks the calling thread until the worker adds a value; a failed refresh or a
            // null token arrives here as an empty string.
            val token = queue.take()

            // An empty access token is reported as no credentials rather than as a Credentials
            // object.
            if (token.isEmpty()) {
                return@runBlocking null
            }
            Credentials(token, "")
        }
    }
}
