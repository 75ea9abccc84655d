/*
 * Keeps session tokens current: refreshes them through UnauthorizedRepository and stores both in
 * the session, or calls the logout callback when the session isn't remembered or refresh fails. A
 * mutex allows one refresh at a time; other callers poll until it is released.
 */
package common.api

import common.extension.TAG
import common.repository.UnauthorizedRepository
import common.user.QuatefenSession
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeoutOrNull
import logger.Logger

class TokenHandler(
    private val unauthorizedRepository: UnauthorizedRepository,
    private val session: QuatefenSession,
    private val logoutCallback: () -> Unit,
) {

    private val refreshMutex = Mutex()

    /**
     * Read from the session each time, so it reflects refreshes; null becomes empty.
     */
    val accessToken: String
        get() = session.accessToken.orEmpty()

    fun rememberMe(): Boolean = session.rememberMe

    private fun getSessionRememberMe(): Boolean = session.rememberMe

    /**
     * True if this call refreshed, or if another refresh ended within the timeout, whatever that
     * refresh's result.
     */
    suspend fun initializeTokenRefresh(): Boolean =
        when {
            !rememberMe() -> {
                logout()
                false
            }

            // Another refresh is running: wait for it to finish instead of refreshing again
            refreshMutex.isLocked -> {
                // Checks every 100 ms for up to 10 s; on timeout withTimeoutOrNull yields null, so
                // the result is false.
                withTimeoutOrNull(REFRESH_TIMEOUT) {
                    while (refreshMutex.isLocked) {
                        delay(REFRESH_DELAY)
                    }
                } != null
            }

            else -> {
                refreshMutex.lock()
                // Unlocking in finally frees waiters even if refreshToken throws.
                try {
                    refreshToken()
                } finally {
                    refreshMutex.unlock()
                }
            }
        }

    private suspend fun refreshToken(): Boolean {
        Logger.d(TAG, "Refreshing token in progress")
        val refreshTokenResponse =
            unauthorizedRepository.refreshToken(
                emailAddress = session.email.orEmpty(),
                refreshToken = session.refreshToken.orEmpty(),
            )

        // A null response or an empty token counts as failure and logs out.
        if (refreshTokenResponse != null &&
            !refreshTokenResponse.token.isNullOrEmpty() &&
            !refreshTokenResponse.refreshToken.isNullOrEmpty()
        ) {
            session.accessToken = refreshTokenResponse.token
            session.refreshToken = refreshTokenResponse.refreshToken
            Logger.d(TAG, "Refreshing token success")
            return true
        }
        logout()
        Logger.d(TAG, "Refreshing token failure")
        return false
    }

    private fun logout() {
        logoutCallback()
    }

    companion object {
        private const val REFRESH_DELAY = 100L
        private const val REFRESH_TIMEOUT = 10000L
    }
}
