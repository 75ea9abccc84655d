/*
 * Gives the localized label of a Language by matching its name string against nine known names.
 * Any unknown name gets the English label.
 */
package app.core.extension

import android.content.Context
import app.core.R
import common.user.Language
import logger.Logger

fun Language.getTranslation(context: Context): String{
    try {
        return when (name){
            "POLISH" -> context.getString(R.string.user_settings_language_selection_polish)
            "ITALIAN" -> context.getString(R.string.user_settings_language_selection_italian)
            "SPANISH" -> context.getString(R.string.user_settings_language_selection_spanish)
            "SWEDISH" -> context.getString(R.string.user_settings_language_selection_swedish)
            "ENGLISH" -> context.getString(R.string.user_settings_language_selection_english)
            "DUTCH" -> context.getString(R.string.user_settings_language_selection_dutch)
            "GREEK" -> context.getString(R.string.user_settings_language_selection_greek)
            "FRENCH" -> context.getString(R.string.user_settings_language_selection_french)
            "GERMAN" -> context.getString(R.string.user_settings_language_selection_german)
            else -> context.getString(R.string.user_settings_language_selection_english)
        }
    }catch (e: Exception){
        // If a string lookup fails, it is logged under this object's class name and an empty
        // string is returned.
        Logger.logError(javaClass.simpleName, e.message.toString())
    }
    return ""
}
