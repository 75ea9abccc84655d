/*
 * Runs a login screen: a subclass hands its form binding to setup, and this base class wires the
 * form buttons, a LoginAVM and a PortalAccountViewModel together. Actions from the LoginAVM either
 * start a portal login for a username, ask the user to enable biometrics, or show an error. SSO
 * events from the portal drive the login button's loading state. On data they open the main screen
 * directly, or first switch the app locale and recreate, with a saved flag carrying the pending
 * navigation across recreation to onResume. The consent button opens the Usercentrics second layer
 * and sends the user's answer to a consent screen or dialog.
 */
package com.quatefen.solarapp.android.features.authentication.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.AppSettings
import app.core.AppVersion
import app.core.event.UiEvent
import app.core.extension.FlowObserver
import app.core.helper.BaseActivity
import app.core.helper.BaseAVM
import app.core.sso.SsoUser
import app.core.tab.custom.CustomTabIntentBuilder
import com.quatefen.solarapp.android.Config
import com.quatefen.solarapp.android.databinding.IncludeLoginFormBinding
import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.features.settings.portal_account.PortalAccountViewModel
import com.quatefen.solarapp.android.features_pro.login.LoginProActivity
import com.quatefen.solarapp.android.main.AbstractMainActivity
import com.quatefen.solarapp.android.main.LocaleManager
import com.quatefen.solarapp.android.consent.ConsentActivity
import com.quatefen.solarapp.android.consent.ConsentAlertDialogBuilder
import app.core.consent.ConsentActivityArguments
import app.core.consent.ConsentValidator
import com.usercentrics.sdk.Usercentrics
import com.usercentrics.sdk.UsercentricsBanner
import com.usercentrics.sdk.UsercentricsUserInteraction
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import logger.Logger

@AndroidEntryPoint(BaseActivity::class)
abstract class AbstractLoginActivity : Hilt_AbstractLoginActivity(0) {

    companion object {
        /**
         * Extra key for the LoginType that newInstance puts into the intent and loginType reads
         * back.
         */
        private const val LOGIN_TYPE = "login_type"
        /**
         * Bundle key under which hasToOpenNextActivity survives recreate().
         */
        private const val HAS_TO_OPEN_NEXT_ACTIVITY = "has_to_open_next_activity"

        /**
         * Picks the concrete screen from the version, for example AppVersion.Pro gives
         * LoginProActivity. NEW_TASK together with CLEAR_TASK makes the login screen the root of a
         * fresh task, so back cannot return to earlier screens.
         */
        fun newInstance(context: Context, appVersion: AppVersion, type: LoginType = LoginType.Login): Intent {
            val activityClass = when (appVersion) {
                AppVersion.Standard -> LoginActivity::class.java
                AppVersion.Pro -> LoginProActivity::class.java
            }
            return Intent(context, activityClass).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra(LOGIN_TYPE, type)
            }
        }
    }

    /**
     * Read from the launching intent on every access; a missing extra, or one that is not a
     * LoginType, falls back to LoginType.Login.
     */
    private val loginType: LoginType
        get() = intent?.extras?.getSerializable(LOGIN_TYPE) as? LoginType ?: LoginType.Login

    @Inject
    lateinit var appSettings: AppSettings

    /**
     * Assigned only in setup; any button tap or SSO event that reaches binding before setup runs
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: IncludeLoginFormBinding

    protected lateinit var vm: LoginAVM

    private val portalAccountViewModel by viewModels<PortalAccountViewModel>()

    /**
     * True only between a portal locale switch and the next onResume; it is persisted so that it
     * survives recreate().
     */
    private var hasToOpenNextActivity = false

    /* Usercentrics SDK banner used to request consent */
    lateinit var usercentricsBanner: UsercentricsBanner
    /**
     * Keeps the last consent dialog so that a new banner response can dismiss it before showing
     * another.
     */
    internal var consentAlertDialogBuilder: AlertDialog? = null

    abstract val nextActivity: Intent

    /**
     * Registered as a field initializer so the launcher exists before the activity starts. A
     * RESULT_OK from the biometric settings screen re-runs vm.init.
     */
    private val biometricsContract = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) vm.init(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a first launch the bundle is null, so the flag starts false.
        hasToOpenNextActivity = savedInstanceState?.getBoolean(HAS_TO_OPEN_NEXT_ACTIVITY) ?: false

        usercentricsBanner = UsercentricsBanner(this)

        // The factory builds LoginAVM with the Application cast to App; that cast throws if the
        // application is of another class.
        vm = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return LoginAVM(application as App) as T
                }
            }
        ).get(LoginAVM::class.java).also {
            // UI events are observed only when the view model is a BaseAVM.
            if (it is BaseAVM) observeUiEvents(it)
        }

        vm.loginAction.observe(this) {
            when (it) {
                is LoginAction.LoginUser -> portalAccountViewModel.login(this, it.username)
                is LoginAction.AskToEnableBiometrics -> onAskToEnableBiometrics()
                is LoginAction.Error -> showMessage(it.errorMessage)
            }
        }

        portalAccountViewModel.ssoUserEvent
            .onEach { event ->
                binding.buttonLogin.loadingIf { event is UiEvent.Loading }
                    when (event) {
                    is UiEvent.Data -> {
                        // Keeps only the language subtag, e.g. "de-AT" becomes "de". A portal
                        // locale "fr" then differs, so the flag is set, the locale updated and the
                        // activity recreated. A null, empty or "de" locale opens the next screen
                        // at once.
                        val systemLanguage = Locale.getDefault().toLanguageTag().split("-").first()
                        val locale = event.data as String?

                        if(!locale.isNullOrEmpty() && locale != systemLanguage) {
                            // When the portal language differs, the next activity is not opened
                            // here; the flag records that it is still pending while the screen is
                            // recreated in the new locale, and onResume opens it.
                            hasToOpenNextActivity = true
                            LocaleManager.updateLocale(locale)
                            recreate()
                        } else {
                            openNextActivity()
                        }
                    }
                    is UiEvent.Error -> showMessage(event.error?.message)
                    else -> {}
                }
            }
            .let { FlowObserver(this, it) }

        portalAccountViewModel.ssoUserState
            .onEach { user: SsoUser? ->
                // ignore users without an e-mail address
                if (user?.email.isNullOrEmpty()) {
                    // A null user also lands here, because user?.email is null and isNullOrEmpty
                    // treats null as empty.
                    return@onEach
                }

                // The guard above makes the email non-null here, so toString yields the address
                // itself, passed with an empty second argument.
                vm.handleSuccessfulLoginResponse(user?.email.toString(), "")
            }
            .let { FlowObserver(this, it) }

        // A SessionExpired launch tells the user why they were sent back to login.
        if (loginType == LoginType.SessionExpired) {
            showMessage(app.core.R.string.session_expired)
        }

        // Runs after every observer above is attached.
        vm.init(this)
    }

    override fun onResume() {
        super.onResume()
        if (hasToOpenNextActivity) {
            // Cleared before navigating, so a later resume does not open the main screen a second
            // time.
            hasToOpenNextActivity = false
            openNextActivity()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves a still-pending navigation so the recreated instance finishes it in onResume.
        outState.putBoolean(HAS_TO_OPEN_NEXT_ACTIVITY, hasToOpenNextActivity)
    }

    /**
     * Must be called by the subclass with its inflated form; it stores the binding that the SSO
     * event handler uses.
     */
    protected fun setup(binding: IncludeLoginFormBinding) {
        this.binding = binding

        binding.buttonLogin.setOnClickListener {
            portalAccountViewModel.login(this)
        }

        binding.register.setOnClickListener {
            // Fills the "{locale}" placeholder of the register link with the language subtag, e.g.
            // "en-US" gives "en", and opens it in a custom tab.
            CustomTabIntentBuilder(this)
                .build()
                .launchUrl(
                    this,
                    Uri.parse(
                        Config.ssoRegisterLink
                            .replace(
                                "{locale}",
                                Locale.getDefault().toLanguageTag().split("-").first()
                            )
                    )
                )
        }

        binding.resetPassword.setOnClickListener {
            portalAccountViewModel.forgotPassword(this)
        }

        binding.consent.setOnClickListener {
            showUsercentricsBanner()
        }
    }

    private fun onAskToEnableBiometrics() {
        // The dialog callback hands over the intent to launch; launching can throw, for example
        // when no activity handles it. The exception is logged and a generic internal error is
        // shown instead.
        BiometricsDialogs.showAskToEnableBiometricsDialog(this, supportFragmentManager) {
            try {
                biometricsContract.launch(it)
            } catch (ex: Exception) {
                Logger.error(javaClass.simpleName, "Could not open biometric settings", ex)
                showMessage(app.core.R.string.error_internal)
            }
        }
    }

    private fun openNextActivity() {
        // Every version other than Pro maps to the Standard main screen.
        val featureActivity = when (appSettings.appVersion) {
            AppVersion.Pro -> {
                AbstractMainActivity.newInstance(this, AppVersion.Pro)
            }
            else -> {
                AbstractMainActivity.newInstance(this, AppVersion.Standard)
            }
        }
        startActivity(featureActivity)
        // finishAffinity closes this screen and those below it in the task, so back does not
        // return to login.
        finishAffinity()
    }

    private fun showUsercentricsBanner() {
        // The banner is shown only once the SDK reports ready; on failure the error is just logged
        // and nothing is shown. A null response from the second layer does nothing.
        Usercentrics.isReady(
            { usercentricsReadyStatus ->
                usercentricsBanner.showSecondLayer { userResponse ->
                    userResponse?.let {
                        Log.d(
                            "AbstractLoginActivity",
                            "userResponse.consents ${userResponse.consents}"
                        )
                        Log.d(
                            "AbstractLoginActivity",
                            "isValid ${ConsentValidator().isValid(userResponse.consents)}"
                        )
                        Log.d(
                            "AbstractLoginActivity",
                            "userResponse.userInteraction ${userResponse.userInteraction}"
                        )
                        Log.d(
                            "AbstractLoginActivity",
                            "userResponse.controllerId ${userResponse.controllerId}"
                        )
                        /*
                         * No action, just skip if there was no user interaction
                         */
                        if (userResponse.userInteraction == UsercentricsUserInteraction.NO_INTERACTION) {
                            // Closing the layer without any choice leaves everything as it was.
                            return@showSecondLayer
                        }

                        /*
                         * user has not granted all required and optional permissions,
                         * means - check if he granted all required
                         */
                        if (
                            userResponse.userInteraction == UsercentricsUserInteraction.DENY_ALL ||
                            ConsentValidator().isValid(userResponse.consents).not()
                        ) {

                            // Denying all, or leaving a required consent ungranted, sends the user
                            // to the full consent screen marked as coming from the banner. The
                            // banner is hidden only when the required consents are valid.
                            startActivity(
                                ConsentActivity.newInstance(
                                    context = this@AbstractLoginActivity,
                                    consentActivityArguments = ConsentActivityArguments(isFromBanner = true)
                                )
                            )
                            return@showSecondLayer
                        } else {
                            usercentricsBanner.hide()
                        }

                        /*
                         * Optional settings are not necessary but can still be enabled
                         */
                        if (userResponse.userInteraction == UsercentricsUserInteraction.ACCEPT_ALL) {
                            // Accepting all needs no further prompt; any other valid answer, such
                            // as a partial choice, goes on to the optional-settings dialog.
                            return@showSecondLayer
                        } else {
                            // Dismisses a dialog from an earlier response so that dialogs do not
                            // stack.
                            consentAlertDialogBuilder?.dismiss()
                            consentAlertDialogBuilder = ConsentAlertDialogBuilder.create(
                                context = this@AbstractLoginActivity
                            )
                            try {
                                // A failure to show the dialog is only logged, so the consent flow
                                // ends without a dialog.
                                consentAlertDialogBuilder?.show()
                            } catch (ex: Exception) {
                                Logger.error(javaClass.simpleName, ex.message.toString())
                            }
                        }
                    }
                }
            },
            { usercentricsError ->
                Logger.error("AbstractLoginActivity", "error $usercentricsError")
            }
        )
    }
}
