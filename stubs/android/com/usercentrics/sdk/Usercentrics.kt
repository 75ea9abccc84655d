// Stand-in for the Usercentrics consent SDK (com.usercentrics.sdk:usercentrics, not served by Maven):
// a plain consent banner (a dialog: accept all / deny all) whose answers are kept in the app's
// SharedPreferences, with the members the app calls. The services of a settings id come from
// UsercentricsSettings, which stands for the CMP configuration the real SDK downloads.
package com.usercentrics.sdk

import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import java.util.UUID

class UsercentricsOptions(val settingsId: String)

class UsercentricsError(val message: String) {
    override fun toString() = "UsercentricsError($message)"
}

enum class UsercentricsUserInteraction { ACCEPT_ALL, DENY_ALL, GRANULAR, NO_INTERACTION }

data class UsercentricsReadyStatus(
    val shouldCollectConsent: Boolean,
    val consentTemplateSettings: List<UsercentricsServiceConsent>,
)

data class UsercentricsConsentUserResponse(
    val consents: List<UsercentricsServiceConsent>,
    val controllerId: String,
    val userInteraction: UsercentricsUserInteraction,
)

object Usercentrics {
    private var preferences: SharedPreferences? = null
    private var templateIds: List<String> = emptyList()

    fun initialize(context: Context, options: UsercentricsOptions) {
        preferences = context.applicationContext.getSharedPreferences("usercentrics", Context.MODE_PRIVATE)
        templateIds = UsercentricsSettings.services(options.settingsId)
    }

    /** Answers on the main thread, as the SDK does: the stored consents, or an error before initialize. */
    fun isReady(onSuccess: (UsercentricsReadyStatus) -> Unit, onFailure: (UsercentricsError) -> Unit) {
        val prefs = preferences
        Handler(Looper.getMainLooper()).post {
            if (prefs == null) onFailure(UsercentricsError("Usercentrics is not initialized"))
            else onSuccess(UsercentricsReadyStatus(!prefs.contains(KEY_INTERACTION), consents()))
        }
    }

    internal fun consents(): List<UsercentricsServiceConsent> = templateIds.map {
        UsercentricsServiceConsent(it, preferences?.getBoolean(it, false) ?: false)
    }

    internal fun save(interaction: UsercentricsUserInteraction, granted: Boolean): UsercentricsConsentUserResponse {
        val prefs = preferences!!
        val controllerId = prefs.getString(KEY_CONTROLLER, null) ?: UUID.randomUUID().toString()
        prefs.edit().apply {
            templateIds.forEach { putBoolean(it, granted) }
            putString(KEY_CONTROLLER, controllerId)
            putString(KEY_INTERACTION, interaction.name)
        }.apply()
        return UsercentricsConsentUserResponse(consents(), controllerId, interaction)
    }

    private const val KEY_CONTROLLER = "controllerId"
    private const val KEY_INTERACTION = "userInteraction"
}

/** The banner: accept all or deny all; closing it answers null. */
class UsercentricsBanner(private val context: Context) {
    private var dialog: AlertDialog? = null

    fun showSecondLayer(callback: (UsercentricsConsentUserResponse?) -> Unit) {
        hide()
        var answered = false
        dialog = AlertDialog.Builder(context)
            .setTitle("Privacy settings")
            .setMessage("This app uses services that need your consent.")
            .setPositiveButton("Accept all") { _, _ ->
                answered = true
                callback(Usercentrics.save(UsercentricsUserInteraction.ACCEPT_ALL, true))
            }
            .setNegativeButton("Deny all") { _, _ ->
                answered = true
                callback(Usercentrics.save(UsercentricsUserInteraction.DENY_ALL, false))
            }
            .setOnDismissListener { if (!answered) callback(null) }
            .show()
    }

    fun hide() {
        dialog?.setOnDismissListener(null)
        dialog?.dismiss()
        dialog = null
    }
}
