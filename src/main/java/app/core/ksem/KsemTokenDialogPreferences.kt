/*
 * Remembers, in its own SharedPreferences file, whether the first-time token dialog was shown for
 * each pairing of device and signed-in user. Because the user id is part of the key, a different
 * session user starts with an unset flag.
 */
package app.core.ksem

import android.content.Context
import android.content.SharedPreferences
import app.core.extension.PreferencesExtensions
import app.core.extension.clear
import app.core.extension.set
import common.user.QuatefenSession

class KsemTokenDialogPreferences(private val context: Context, private val session: QuatefenSession) {

    private val preferencesDialog: SharedPreferences =
        with(PreferencesExtensions) { context.custom(KSEM_TOKEN_CREATION_DIALOG_WAS_SHOWN_PREFERENCES) }

    /**
     * Example: device 7 with session user id u1 gives key "7-u1". The user id is read at each
     * call, so the key follows the current session.
     */
    private fun getKeyName(deviceId: Long) = "$deviceId-${session.userId}"

    fun clear() {
        preferencesDialog.clear()
    }

    /**
     * Missing keys read as false, meaning the dialog has not been shown.
     */
    fun getDialogPreference(deviceId: Long) = preferencesDialog
        .getBoolean(getKeyName(deviceId), false)

    fun setDialogPreference(deviceId: Long, value: Boolean) {
        preferencesDialog[getKeyName(deviceId)] = value
    }

    companion object {
        private const val KSEM_TOKEN_CREATION_DIALOG_WAS_SHOWN_PREFERENCES =
            "ksem_access_token_dialog_was_shown"
    }
}
