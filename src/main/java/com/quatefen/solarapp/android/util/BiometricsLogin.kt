/*
 * Wraps androidx BiometricPrompt around a CredentialsStore so that saved email and password pairs
 * are released or written only after strong biometric authentication. initCredentialsLoad shows a
 * prompt only when the store holds credentials, and on success it hands the full list to the event
 * callback. initCredentialsSave prompts first and then upserts the pair by email address. Both
 * prompts label the negative button to disable biometrics, and pressing it clears the store's
 * enabled flag. Each call builds a new BiometricPrompt bound to the activity and its main
 * executor.
 */
package com.quatefen.solarapp.android.util

import android.content.Context
import android.os.Build
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.core.R
import app.core.extension.error
import com.quatefen.solarapp.android.features.authentication.Credentials
import com.quatefen.solarapp.android.features.authentication.CredentialsStore
import logger.Logger
import java.util.concurrent.Executor

/**
 * Helps to manage logic associated with biometric based authentication on supported devices
 * */
class BiometricsLogin(
    private val activity: FragmentActivity,
    private val credentialsStore: CredentialsStore,
    private val event: (BiometricLoginEvent) -> Unit
) {
    companion object {
        private val TAG = BiometricsLogin::class.java.simpleName

        /**
         * Check the availability of the biometric checks authentication on the device
         * */
        fun isBiometricsAvailable(context: Context): BiometricsAvailability {
            // Below API 23 the result is always NotAvailable. On newer devices, any
            // canAuthenticate result other than success, none enrolled or status unknown (for
            // example, missing hardware) also falls through to NotAvailable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val biometricManager = BiometricManager.from(context)
                when (biometricManager.canAuthenticate(
                    BiometricManager.Authenticators.BIOMETRIC_STRONG
                )
                ) {
                    BiometricManager.BIOMETRIC_SUCCESS -> return BiometricsAvailability.Available
                    BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> return BiometricsAvailability.NoSetup
                    // An unknown status is grouped with the not-enrolled case as NoSetup rather
                    // than reported as unavailable.
                    BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> return BiometricsAvailability.NoSetup
                }
            }
            return BiometricsAvailability.NotAvailable
        }
    }

    /**
     * Created on first use from the activity's main thread executor, so every authentication
     * callback and the events it emits run on the main thread.
     */
    private val executor: Executor by lazy {
        ContextCompat.getMainExecutor(activity)
    }

    /**
     * BIOMETRIC_STRONG alone excludes device credentials, so the builder requires negative button
     * text; here that button doubles as the way to turn biometrics off.
     */
    private fun getLoadPrompt() =
        BiometricPrompt.PromptInfo.Builder().setTitle(activity.getString(R.string.biometric_prompt_load_title))
            .setSubtitle(activity.getString(R.string.biometric_prompt_load_text))
            .setAllowedAuthenticators(
                BiometricManager.Authenticators.BIOMETRIC_STRONG
            )
            .setNegativeButtonText(activity.getString(R.string.disable_biometrics))
            .build()

    private fun getSavePrompt() =
        BiometricPrompt.PromptInfo.Builder().setTitle(activity.getString(R.string.biometric_prompt_save_credentials))
            .setAllowedAuthenticators(
                BiometricManager.Authenticators.BIOMETRIC_STRONG
            )
            .setNegativeButtonText(activity.getString(R.string.disable_biometrics))
            .build()


    /**
     * Upserts by email: with stored [a, b] and a new password for b, index 1 is replaced and the
     * list stays at two entries, while an unknown email is appended. Any exception from reading or
     * writing the store is logged and reported as false.
     */
    private fun saveCredentialsToStore(email: String, password: String): Boolean {
        return try {
            credentialsStore.credentials.toMutableList().apply {
                val newCredentials = Credentials(email, password)
                val index = indexOfFirst { it.emailAddress == email }
                if (index >= 0) {
                    set(index, newCredentials)
                } else {
                    add(newCredentials)
                }
            }.let {
                credentialsStore.credentials = it
            }
            true
        } catch (e: Exception) {
            this.error(e)
            false
        }
    }

    /**
     * Check and load the credentials from the internal store and show the biometric prompt
     * */
    fun initCredentialsLoad() {
        val biometricPrompt = BiometricPrompt(
            activity, executor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(
                    errorCode: Int,
                    errString: CharSequence
                ) {
                    super.onAuthenticationError(errorCode, errString)
                    when (errorCode) {
                        // On load, the negative button only clears the enabled flag and emits no
                        // event; every other error, cancellation included, is just logged.
                        BiometricPrompt.ERROR_NEGATIVE_BUTTON -> credentialsStore.isBiometricsEnabled =
                            false
                        else -> Logger.instance.error(
                            TAG,
                            "Authentication error: $errorCode - $errString"
                        )
                    }
                }

                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult
                ) {
                    super.onAuthenticationSucceeded(result)

                    // The store is read again here, so the event carries the list as of
                    // authentication rather than as of the emptiness check.
                    val credentials = credentialsStore.credentials

                    event(
                        BiometricLoginEvent.LoadedLoginCredentials(credentials)
                    )
                }
            })
        try {
            // With no stored credentials, the prompt is never shown and no event is emitted.
            if (credentialsStore.credentials.isNotEmpty()) {
                biometricPrompt.authenticate(getLoadPrompt())
            } else {
                Logger.instance.info(TAG, "No saved users found.")
            }
        } catch (e: Exception) {
            this.error(e)
        }
    }

    fun initCredentialsSave(email: String, password: String) {
        val biometricPrompt = BiometricPrompt(
            activity, executor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(
                    errorCode: Int,
                    errString: CharSequence
                ) {
                    super.onAuthenticationError(errorCode, errString)
                    // Unlike the load prompt, save errors map to events so the caller can react to
                    // lockout, cancellation or disabling; any other code is only logged.
                    when (errorCode) {
                        BiometricPrompt.ERROR_LOCKOUT -> event(
                            BiometricLoginEvent.BiometricsLockoutOnSave
                        )
                        BiometricPrompt.ERROR_USER_CANCELED -> event(
                            BiometricLoginEvent.BiometricsCancelOnSave
                        )
                        BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                            credentialsStore.isBiometricsEnabled = false
                            event(
                                BiometricLoginEvent.BiometricsDisableOnSave
                            )
                        }
                        else -> Logger.instance.error(
                            TAG,
                            "Authentication error: $errorCode - $errString"
                        )
                    }
                }

                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult
                ) {
                    super.onAuthenticationSucceeded(result)
                    // SaveSuccess is emitted only when the credentials were written.
                    if (saveCredentialsToStore(email, password)) {
                        event(
                            BiometricLoginEvent.SaveSuccess
                        )
                    }
                }
            })
        // A failure to show the prompt is logged and produces no event.
        try {
            biometricPrompt.authenticate(getSavePrompt())
        } catch (e: Exception) {
            this.error(e)
        }
    }

    /*
    * Check if such credentials exists in the store
    * */
    fun isCredentialsExists(emailAddress: String, password: String) =
        credentialsStore.credentials.any { it == Credentials(emailAddress, password) }


    /*
    * Check if biometric authentication is enabled by user
    * */
    fun isEnabled() = credentialsStore.isBiometricsEnabled

    /*
    * Remove the credentials as passed in the parameter from the store
    * */
    fun removeCredentials(credentials: Credentials) {
        // Works on a copy and writes the whole list back even when nothing matched; remove drops
        // only the first element equal to the argument.
        credentialsStore.credentials.toMutableList().apply {
            remove(credentials)
        }.let {
            credentialsStore.credentials = it
        }
    }
}
