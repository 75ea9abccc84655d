/*
 * Base login screen for the standard and pro variants. onCreate builds a LoginAVM, observes its
 * loginAction stream and turns each result into navigation, a dialog or a message. Subclasses must
 * set their layout and pass its form binding to setup after super.onCreate, because login reads
 * that binding. newInstance writes the login type as a serializable extra, and getLoginType reads
 * it back.
 */
package com.quatefen.solarapp.android.view.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.core.extension.getString
import app.core.extension.hideKeyboard
import app.core.extension.isEmailValid
import app.core.extension.isEmpty
import app.core.extension.onSubmit
import app.core.helper.BaseActivity
import com.quatefen.solarapp.android.AppVersion
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.IncludeLoginFormBinding
import com.quatefen.solarapp.android.extension.getApp
import com.quatefen.solarapp.android.vm.LoginAVM
import com.quatefen.solarapp.android.vm.LoginAction

abstract class AbstractLoginActivity : BaseActivity() {

    private lateinit var binding: IncludeLoginFormBinding
    protected lateinit var vm: LoginAVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A custom factory is needed because LoginAVM takes the app as a constructor argument.
        vm = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return LoginAVM(this@AbstractLoginActivity.getApp()) as T
            }
        }).get(LoginAVM::class.java)
            .apply { observeUiEvents(this) }

        // Dialogs are shown on the support fragment manager, and a successful LoginUser action
        // leaves this screen through openNextActivity.
        vm.loginAction.observe(this) { action ->
            when (action) {
                is LoginAction.LoginUser -> openNextActivity()
                is LoginAction.TosNotAccepted -> vm.tosNotAcceptedDialog.show(supportFragmentManager)
                is LoginAction.PickUser -> vm.getPickUsersDialog(action.credentials).show(supportFragmentManager)
                is LoginAction.AskToEnableBiometrics -> vm.getAskToEnableBiometricsDialog(this).show(supportFragmentManager)

                is LoginAction.Error -> showMessage(action.errorMessage)
            }
        }

        // Only SessionExpired shows a notice on open; Login and Logout show the form without one.
        when (getLoginType()) {
            LoginType.SessionExpired -> showMessage(R.string.session_expired)
            else -> {}
        }

        vm.init(this)
    }

    /**
     * Keyboard submit on the password field and the login button both call login, so both get the
     * same validation.
     */
    protected fun setup(binding: IncludeLoginFormBinding) {
        this.binding = binding
        binding.password.onSubmit { login() }
        binding.login.setOnClickListener { login() }
        binding.forgotPassword.setOnClickListener { vm.openWeb("https://www.vendor-web.example/#/forgot") }
        binding.register.setOnClickListener { vm.openWeb("https://www.vendor-web.example/#/register") }
        binding.loginDemoAccount.setOnClickListener { vm.loginDemoAccount() }
    }

    /**
     * Checks run in order (email empty, email format, password empty) and stop at the first
     * failure, with each helper given the message resource to show; vm.login runs only when all
     * three pass.
     */
    protected  fun login() {
        with(binding) {
            if (email.isEmpty(R.string.please_fill)) return
            if (!email.isEmailValid(R.string.email_invalid)) return
            if (password.isEmpty(R.string.please_fill)) return

            root.hideKeyboard()

            val emailText = email.getString()
            val passwordText = password.getString()

            vm.login(emailText, passwordText, rememberMe.isChecked)
        }
    }

    private fun openNextActivity() {
        startActivity(getNextActivity())
        // finishAffinity also finishes the activities below this one in the task, so back does not
        // return to login.
        finishAffinity()
    }

    abstract fun getNextActivity(): Intent

    // Falls back to a plain login when no type was passed in the intent
    private fun getLoginType(): LoginType {
        // The as? cast also turns an extra of any other type into Login.
        return intent?.extras
            ?.getSerializable(LOGIN_TYPE) as? LoginType
            ?: LoginType.Login
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the biometrics request code is handled, by running vm.init again; other codes do
        // nothing here.
        when (requestCode) {
            BIOMETRICS_SETUP_REQUEST -> {
                vm.init(this)
            }
        }
    }

    companion object {
        private const val LOGIN_TYPE = "login_type"
        const val BIOMETRICS_SETUP_REQUEST = 32434

        /**
         * For example, AppVersion.Pro with no type opens LoginProActivity as the root of a new
         * task, carrying LoginType.Login.
         */
        fun newInstance(context: Context, appVersion: AppVersion, type: LoginType = LoginType.Login): Intent {
            val c = when (appVersion) {
                AppVersion.Standard -> LoginActivity::class.java
                AppVersion.Pro -> LoginProActivity::class.java
            }
            return Intent(context, c).apply {
                // CLEAR_TASK together with NEW_TASK clears the existing task before this activity
                // starts.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                putExtra(LOGIN_TYPE, type)
            }
        }
    }
}
