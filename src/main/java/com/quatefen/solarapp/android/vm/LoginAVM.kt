/*
 * Drives the login screen. A typed or stored login goes through the repository, and a successful
 * response creates a session. It then either starts saving the credentials for biometric login or
 * emits LoginUser. Every other outcome is emitted as a LoginAction on loginAction. Biometric setup
 * happens only after init is called with an activity and biometrics report Available. Stored
 * credentials are then loaded, and a single account is logged in directly while several produce a
 * PickUser action. The dialog builders wire their callbacks back into login, credential removal,
 * security settings or the browser.
 */
package com.quatefen.solarapp.android.vm

import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import app.core.extension.error
import app.core.helper.BaseAVM
import app.core.util.SingleEvent
import app.core.util.Utils
import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.adapter.UsersAdapter
import com.quatefen.solarapp.android.user.Credentials
import com.quatefen.solarapp.android.user.CredentialsStore
import com.quatefen.solarapp.android.util.BiometricLoginEvent
import com.quatefen.solarapp.android.util.BiometricsAvailability
import com.quatefen.solarapp.android.util.BiometricsLogin
import com.quatefen.solarapp.android.widget.CustomDialog
import com.quatefen.solarapp.android.widget.CustomNeutralDialog
import com.quatefen.solarapp.android.widget.PickUserDialog
import common.LoginUserMutation
import common.api.LoginResponse
import common.repository.UnauthorizedRepository
import common.user.QuatefenSession
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logger.Logger

class LoginAVM(private val app: App) : BaseAVM(app) {


    @Inject
    lateinit var session: QuatefenSession

    @Inject
    lateinit var unauthorizedRepository: UnauthorizedRepository

    private val TAG = LoginAVM::class.java.simpleName

    /**
     * Values are sent with postValue, so the repository and biometric callbacks can emit actions
     * from any thread.
     */
    private val _loginAction = SingleEvent<LoginAction>()
    val loginAction: LiveData<LoginAction> = _loginAction

    /**
     * This is created only on API 23 and higher, so it stays null on older devices.
     */
    private var credentialsStore: CredentialsStore? = null
    private var biometricsLogin: BiometricsLogin? = null

    init {
        app.appComponent.inject(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            credentialsStore = CredentialsStore(app)
        }
    }

    fun init(activity: FragmentActivity) {
        // A null store also passes this check because null != false, so only an explicit false
        // skips biometrics. NoSetup asks the screen to offer enabling biometrics.
        if (credentialsStore?.isBiometricsEnabled() != false) {
            when (BiometricsLogin.isBiometricsAvailable(activity)) {
                BiometricsAvailability.Available -> initBiometrics(activity)
                BiometricsAvailability.NoSetup -> _loginAction.postValue(LoginAction.AskToEnableBiometrics)
                BiometricsAvailability.NotAvailable -> {
                }
            }
        }
    }

    fun login(
        emailAddress: String,
        password: String,
        rememberMe: Boolean,
        askForCredentialsSave: Boolean = true
    ) {
        // Progress is hidden inside the callback after any response branch. The catch hides it
        // only when login throws before the callback runs.
        showProgress(true)
        try {
            unauthorizedRepository.login(emailAddress, password) { response ->
                when (response) {
                    is LoginResponse.Success -> handleSuccessfulLoginResponse(
                        emailAddress,
                        password,
                        rememberMe,
                        askForCredentialsSave,
                        response.user
                    )
                    is LoginResponse.TosNotAccepted -> _loginAction.postValue(LoginAction.TosNotAccepted)
                    is LoginResponse.InvalidCredentials -> _loginAction.postValue(LoginAction.Error(errorMessage = R.string.wrong_username_or_password))
                    is LoginResponse.Error -> _loginAction.postValue(LoginAction.Error(errorMessage = R.string.connection_error))
                }
                showProgress(false)
            }
        } catch (e: Exception) {
            error("Login error", e)
            showProgress(false)
            _loginAction.postValue(LoginAction.Error(errorMessage = R.string.connection_error))
        }
    }

    fun loginDemoAccount() {
        // Like stored-credential logins, the demo account is not remembered and never triggers a
        // save prompt.
        login("demo-user@mail.example", "DEMO_ACCOUNT_PASSWORD", false, false)
    }

    private fun handleSuccessfulLoginResponse(
        emailAddress: String,
        password: String,
        rememberMe: Boolean,
        askForCredentialsSave: Boolean,
        user: LoginUserMutation.LoginUser
    ) {
        // The session is created before the save decision, so it exists even while the biometric
        // save is still pending.
        session.create(
            emailAddress,
            user.accessToken.token,
            user.refreshToken,
            rememberMe
        )
        // For example, with biometrics enabled, these credentials not yet stored and
        // askForCredentialsSave true, the save flow starts and LoginUser is not posted here. If
        // biometricsLogin is null, the comparison with false fails and LoginUser is posted at
        // once.
        if (isBiometricLoginEnabled() && biometricsLogin?.isCredentialsExists(
                emailAddress,
                password
            ) == false && askForCredentialsSave
        ) {
            launch(Dispatchers.Main) {
                // LoginUser comes later, from the save outcome events handled in initBiometrics.
                biometricsLogin!!.initCredentialsSave(emailAddress, password)
            }
        } else {
            _loginAction.postValue(LoginAction.LoginUser)
        }
    }

    private fun initBiometrics(activity: FragmentActivity) {
        // Every save outcome maps to LoginUser, whether it is success, cancel, disable or lockout,
        // so a failed save never blocks entering the app. Any other event is ignored.
        biometricsLogin = BiometricsLogin(
            activity,
            credentialsStore!!,
            { event ->
                when (event) {
                    is BiometricLoginEvent.LoadedLoginCredentials -> handleLoadedCredentials(event.credentials)
                    is BiometricLoginEvent.SaveSuccess -> _loginAction.postValue(LoginAction.LoginUser)
                    is BiometricLoginEvent.BiometricsCancelOnSave -> _loginAction.postValue(LoginAction.LoginUser)
                    is BiometricLoginEvent.BiometricsDisableOnSave -> _loginAction.postValue(LoginAction.LoginUser)
                    is BiometricLoginEvent.BiometricsLockoutOnSave -> _loginAction.postValue(LoginAction.LoginUser)
                    else -> {
                    }
                }
            }
        )
        // Loading reports back through LoadedLoginCredentials, which reaches
        // handleLoadedCredentials.
        biometricsLogin?.initCredentialsLoad()
    }

    /**
     * This is false when biometrics were never initialised.
     */
    private fun isBiometricLoginEnabled() = biometricsLogin?.isEnabled() ?: false

    private fun handleLoadedCredentials(credentials: List<Credentials>) {
        // For example, one stored account logs in immediately, three stored accounts post
        // PickUser, and none only writes a debug log.
        when {
            credentials.size == 1 -> {
                login(credentials.first())
            }
            credentials.size > 1 -> _loginAction.postValue(LoginAction.PickUser(credentials))
            else -> Logger.d(TAG, "No credentials found")
        }
    }

    private fun login(credentials: Credentials) {
        // Stored credentials are passed with rememberMe false and no save prompt, so they are not
        // offered for saving again.
        login(credentials.emailAddress, credentials.password, false, false)
    }

    fun getPickUsersDialog(credentials: List<Credentials>): PickUserDialog {
        val dialog = PickUserDialog.newInstance(credentials)
        dialog.setCallback {
            when (it) {
                is UsersAdapter.Action.Select -> {
                    // Login starts before the dialog closes. The outcome still arrives through
                    // loginAction.
                    login(it.credentials)
                    dialog.dismissAllowingStateLoss()
                }
                is UsersAdapter.Action.Remove -> {
                    // Removal leaves the dialog open so further entries can be chosen.
                    biometricsLogin?.removeCredentials(it.credentials)
                }
                is UsersAdapter.Action.Dismiss -> dialog.dismissAllowingStateLoss()
            }
        }
        return dialog
    }

    fun getAskToEnableBiometricsDialog(activity: FragmentActivity): CustomDialog {
        val dialog = CustomDialog.newInstance(
            getString(R.string.biometric_not_configured_title),
            getString(R.string.biometric_not_configured_text),
            getString(R.string.open_settings),
            getString(R.string.common_cancel)
        )
        dialog.setCallback {
            // Only a true callback value opens the security settings. Any other value just leaves
            // the dialog to its own handling.
            if (it) {
                val intent = Intent(Settings.ACTION_SECURITY_SETTINGS)
                // Request code for returning from the security settings screen
                activity.startActivityForResult(intent, 32434)
            }
        }
        return dialog
    }

    fun getTosNotAcceptedDialog(): CustomNeutralDialog {
        val dialog = CustomNeutralDialog.newInstance(
            getString(R.string.login_not_possible),
            getString(R.string.tos_not_accepted),
            getString(R.string.visit_web_portal)
        )
        // Any callback from this dialog opens the fixed web portal address through openWeb.
        dialog.setCallback { openWeb("https://www.customer-site.example/") }
        return dialog
    }

    fun openWeb(url: String) {
        try {
            // The intent is started from the application, not from an activity. Any exception is
            // logged and shown as a browser-not-found message.
            app.startActivity(Utils.getWebIntent(url))
        } catch (e: Exception) {
            error(e)
            showMessage(R.string.internet_browser_not_found)
        }
    }

}
