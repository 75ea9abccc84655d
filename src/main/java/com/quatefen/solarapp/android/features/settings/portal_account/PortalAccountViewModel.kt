/*
 * Signs a user in and out through the SSO service and exposes three state flows: the signed-in
 * user, the outcome of the latest sign-in attempt, and whether the Pro flag is on. On creation it
 * loads any existing user, then collects the user flow so that each user value re-queries the Pro
 * flag. Login and forgot-password both go through doAuthorisation, which stores the token in the
 * session and reloads the user, and that reload in turn drives the flag check. Logout resets the
 * flows and then clears the service.
 */
package com.quatefen.solarapp.android.features.settings.portal_account

import android.app.Activity
import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.core.AppSettings
import app.core.AppVersion
import app.core.event.UiEvent
import app.core.sso.SsoUser

import com.microsoft.identity.client.IAuthenticationResult

import common.api.response.ApiResponseError
import common.api.response.ApiResponseErrorCode
import common.model.featureflag.FeatureFlagName
import common.repository.FeatureFlagRepository
import common.repository.UserRepository
import common.user.QuatefenSession

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PortalAccountViewModel @Inject constructor(
    private val ssoAuthorizationService: SsoAuthorizationService,
    private val quatefenSession : QuatefenSession,
    private val featureFlagRepository: FeatureFlagRepository,
    private val userRepository: UserRepository,
    private val appSettings : AppSettings
) : ViewModel() {
    private val _ssoUserState = MutableStateFlow<SsoUser?>(null)
    val ssoUserState = _ssoUserState.asStateFlow()

    /**
     * Carries the latest attempt's outcome: Loading, then either Data with the user's language or
     * an Error; it is reset to null on logout.
     */
    private val _ssoUserEvent = MutableStateFlow<UiEvent?>(null)
    val ssoUserEvent = _ssoUserEvent.asStateFlow()

    private val _isProUserState = MutableStateFlow<Boolean>(false)
    val isProUserState = _isProUserState.asStateFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _ssoUserState.value = ssoAuthorizationService.getSsoUser()
            } catch (e: Exception) {
                Log.e(javaClass.simpleName, e.message.toString())
            }
            // Re-evaluate the Pro feature flag whenever the signed-in user changes
            ssoUserState.collect {
                // Collecting a StateFlow never completes, so this coroutine lives as long as
                // viewModelScope. It fires at once for the current value, including null, and
                // skips values equal to the previous one. A missing flag counts as not Pro.
                _isProUserState.value = featureFlagRepository.getFeatureFlag(FeatureFlagName.Pro, quatefenSession.accessToken)?.value ?: false
                // Only ever downgrades the app version here; the version is never raised to Pro in
                // this class.
                if (!_isProUserState.value)  appSettings.appVersion = AppVersion.Standard
            }
        }
    }

    fun login(activity: Activity) {
        login(activity, null)
    }

    fun login(activity: Activity, username: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            doAuthorisation {
                ssoAuthorizationService.doLogin(activity, username)
            }
        }
    }

    fun forgotPassword(activity: Activity) {
        viewModelScope.launch(Dispatchers.IO) {
            doAuthorisation {
                ssoAuthorizationService.doForgotPassword(activity)
            }
        }
    }

    /**
     * A failure while clearing is logged and ignored, so the sign-in attempt still runs. A null or
     * empty token ends with AUTH_NOT_AUTHORIZED and an empty message, and the session is left
     * unchanged.
     */
    private suspend fun doAuthorisation(auth: suspend () -> IAuthenticationResult?) {
        try {
            ssoAuthorizationService.clear()
        } catch (e: Exception) {
            Log.e(PortalAccountViewModel::class.java.simpleName, e.message.toString())
        }
        try {
            _ssoUserEvent.value = UiEvent.Loading
            val result = auth.invoke()
            if (result?.accessToken.isNullOrEmpty()) {
                _ssoUserEvent.value = UiEvent.Error(ApiResponseError(message = "", code = ApiResponseErrorCode.AUTH_NOT_AUTHORIZED))
                return
            }
            // The check above guarantees that result and its token are non-null here.
            quatefenSession.accessToken = result!!.accessToken

            // Setting the user here triggers the collector in init, which re-checks the Pro flag.
            _ssoUserState.value = ssoAuthorizationService.getSsoUser()
            _ssoUserEvent.value = UiEvent.Data(data = _ssoUserState.value?.language)
        } catch (e: Exception) {
            Log.e(javaClass.simpleName, e.message.toString())
            _ssoUserEvent.value =
                UiEvent.Error(
                    error = ApiResponseError(
                        message = e.message,
                        code = ApiResponseErrorCode.AUTH_NOT_AUTHORIZED
                    )
                )
        }
    }

    fun logout() {
        viewModelScope.launch(Dispatchers.IO) {
            // The session's access token is not cleared here.
            _ssoUserState.value = null
            _ssoUserEvent.value = null
            _isProUserState.value = false
            ssoAuthorizationService.clear()
        }
    }
}
