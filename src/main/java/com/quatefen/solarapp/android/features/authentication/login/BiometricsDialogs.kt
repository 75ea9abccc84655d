/*
 * Shows a dialog asking the user to set up biometrics. If they choose to open settings, the caller
 * receives an intent for the matching system screen instead of the dialog starting it.
 */
package com.quatefen.solarapp.android.features.authentication.login

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings

import androidx.fragment.app.FragmentManager

import app.core.R

import com.quatefen.solarapp.android.widget.CustomDialog

object BiometricsDialogs {
    fun showAskToEnableBiometricsDialog(
        context: Context,
        fragmentManager: FragmentManager,
        callback: (intent: Intent) -> Unit
    ) {
        val title = context.getString(R.string.biometric_not_configured_title)
        val message = context.getString(R.string.biometric_not_configured_text)
        val open = context.getString(R.string.open_settings)
        val cancel = context.getString(R.string.cancel)
        CustomDialog.newInstance(
            title,
            message,
            positiveButton = open,
            negativeButton = cancel
        )
            .setCallback {
                // Only a true result builds an intent; any other result does nothing here.
                if (it) {
                    // API 30 (R) and newer can open the biometric enrollment screen directly;
                    // older versions fall back to the general security settings.
                    val settingsIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Intent(Settings.ACTION_BIOMETRIC_ENROLL)
                    } else {
                        Intent(Settings.ACTION_SECURITY_SETTINGS)
                    }
                    callback(settingsIntent)
                }
            }
            .show(fragmentManager)
    }
}
