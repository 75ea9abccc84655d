/*
 * Holds three constant strings used as request template names.
 */
package common.api.request

object TemplateName {
    const val CHANGE_EMAIL = "quatefen-change-email-address-en"
    const val DATA_EXPORT = "device-export-quatefen-en"
    const val PASSWORD_RESET = "quatefen-password-reset-en"
}
