/*
 * Drives the biometric side of the login screen. init checks the config, SDK level, stored flag
 * and device availability, then either starts loading saved credentials or asks the screen to
 * prompt for biometrics setup. Loaded credentials become a one-shot LoginUser action, and
 * handleSuccessfulLoginResponse stores a new email and password after a normal login. Results
 * reach the view only through loginAction. biometricsLogin stays null until init succeeds, so the
 * save path does nothing before that.
 */
package com.quatefen.solarapp.android.features.authentication.login

import android.annotation.SuppressLint
import android.os.Build

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData

import app.core.ConfigInterface
import app.core.helper.BaseAVM
import app.core.tab.web.WebIntentBuilder
import app.core.util.SingleEvent

import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.features.authentication.Credentials
import com.quatefen.solarapp.android.features.authentication.CredentialsStore
import com.quatefen.solarapp.android.features.settings.portal_account.SsoAuthorizationService
import com.quatefen.solarapp.android.util.BiometricLoginEvent
import com.quatefen.solarapp.android.util.BiometricsAvailability
import com.quatefen.solarapp.android.util.BiometricsLogin

import common.user.QuatefenSession

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import logger.Logger

class LoginAVM(
    private val app: App
) : BaseAVM(app) {

    @Inject
    lateinit var session: QuatefenSession

    @Inject
    lateinit var config: ConfigInterface

    @Inject
    lateinit var webIntentBuilder: WebIntentBuilder

    @Inject
    lateinit var ssoAuthorizationService: SsoAuthorizationService

    private val TAG = LoginAVM::class.java.simpleName
    private val _loginAction = SingleEvent<LoginAction>()
    val loginAction: LiveData<LoginAction> get() = _loginAction

    /**
     * This is created only on API 23 and newer and stays null on older devices, which init also
     * turns away.
     */
    private var credentialsStore: CredentialsStore? = null
    private var biometricsLogin: BiometricsLogin? = null
    init {
        app.appComponent.inject(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            credentialsStore = CredentialsStore(app)
        }
    }

    private fun handleLoadedCredentials(credentials: List<Credentials>) {
        // Exactly one saved entry triggers an automatic login; zero or several entries are only
        // logged.
        when(credentials.size) {
            1 -> {
                // A non-empty SSO token skips posting the automatic login action.
                if(ssoAuthorizationService.getCredentials().token.isNotEmpty()) {
                    return
                }
                _loginAction.postValue(LoginAction.LoginUser(credentials.first().emailAddress))
            }
            else -> Logger.d(TAG, "No credentials found")
        }
    }

    /**
     * This is reached only from init after the API 23 check, so credentialsStore is non-null for
     * the !! below.
     */
    @SuppressLint("NewApi")
    private fun initBiometrics(activity: FragmentActivity) {
        biometricsLogin =
            BiometricsLogin(
                activity,
                credentialsStore!!
            ) {
                when (it) {
                    is BiometricLoginEvent.LoadedLoginCredentials -> handleLoadedCredentials(it.credentials)
                    else -> {}
                }
            }
        // Starts reading saved credentials; the result comes back through the callback above and
        // goes to handleLoadedCredentials.
        biometricsLogin!!.initCredentialsLoad()
    }

    private fun isBiometricLoginEnabled() = biometricsLogin?.isEnabled() ?: false

    fun handleSuccessfulLoginResponse(emailAddress: String, password: String) {
        val exists = biometricsLogin?.isCredentialsExists(emailAddress, password) ?: false
        // Saves only when biometrics are set up and enabled and this exact pair is not already
        // stored; before init, both checks read false.
        if(isBiometricLoginEnabled() && !exists) {
            launch(Dispatchers.Main) {
                biometricsLogin?.initCredentialsSave(emailAddress, password)
            }
        }
    }


    fun init(activity: FragmentActivity) {
        if(!config.isBiometricsEnabled) {
            return
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }
        // A null store compares unequal to false, but on such devices the SDK check above has
        // already returned.
        if (credentialsStore?.isBiometricsEnabled == false) {
            return
        }
        // Any other availability result leaves biometrics off without posting an action.
        when(BiometricsLogin.isBiometricsAvailable(activity)) {
            BiometricsAvailability.Available -> initBiometrics(activity)
            BiometricsAvailability.NoSetup -> _loginAction.postValue(LoginAction.AskToEnableBiometrics)
            else -> {}
        }
    }
}
