package app.core.extension

import android.content.Context
import android.content.SharedPreferences

object PreferencesExtensions {
    /** The app's private preferences file of that name. */
    fun Context.custom(name: String): SharedPreferences = getSharedPreferences(name, Context.MODE_PRIVATE)
}
