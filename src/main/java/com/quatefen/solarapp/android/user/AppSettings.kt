/*
 * Stores app options in a shared-preferences file named "user", reading each one through a
 * property getter with a fallback default and writing it through the set operator extension. The
 * disabled-plants list and the first-run flag get a per-user key by appending the session's user
 * id, while the other options are shared by all users.
 */
package com.quatefen.solarapp.android.user

import android.content.Context
import android.content.SharedPreferences

import app.core.extension.PreferencesExtensions
import app.core.extension.error
import app.core.extension.set

import com.google.gson.Gson

import common.user.QuatefenSession

/**
 * App settings kept in the "user" shared preferences; some keys are scoped to the session's user id.
 */
@Suppress("ImplicitNullableNothingType")
class AppSettings constructor(context: Context, private val session: QuatefenSession) {

    /**
     * Opened once at construction, and every property reads and writes this store directly instead
     * of keeping values in fields.
     */
    private val preferences: SharedPreferences = with(PreferencesExtensions) { context.custom(USER_PREFERENCES) }

    /**
     * Disabled plants
     */
    var disabledPlants: Array<String>
        get() {
            try {
                // The key has no separator, so for user id 42 it becomes disabled_plants42; the
                // empty default marks a user with nothing saved.
                val json = preferences.getString(KEY_DISABLED_PLANTS + session.userId, "")
                if (json!!.isNotEmpty()) {
                    // Malformed JSON throws here and is logged below, so callers get an empty
                    // array instead of an exception.
                    return Gson().fromJson(json, Array<String>::class.java)
                }
            } catch (e: Exception) {
                error(e)
            }

            return arrayOf()
        }

        set(ids) {
            // Serializes the whole array as JSON, replacing any earlier list for this user.
            preferences[KEY_DISABLED_PLANTS + session.userId] = Gson().toJson(ids)
        }

    /**
     * Reads true until a value is stored under the current user id, so each new user starts on a
     * first run.
     */
    var isFirstRun: Boolean
        get() = preferences.getBoolean(KEY_FIRST_RUN + session.userId, true)
        set(firstRun: Boolean) {
            preferences[KEY_FIRST_RUN + session.userId] = firstRun
        }

    var automaticErrorDataSend: Boolean
        get() = preferences.getBoolean(KEY_AUTOMATIC_DATA_SEND, true)
        set(value) {
            preferences[(KEY_AUTOMATIC_DATA_SEND)] = value
        }

    var automaticChartRefresh: Boolean
        get() = preferences.getBoolean(KEY_AUTOMATIC_CHART_REFRESH, false)
        set(value) {
            preferences[(KEY_AUTOMATIC_CHART_REFRESH)] = value
        }

    /**
     * Reads 10 when nothing is stored, and writes are not range-checked.
     */
    var automaticChartRefreshInterval: Int
        get() = preferences.getInt(KEY_AUTOMATIC_CHART_REFRESH_INTERVAL, 10)
        set(value) {
            preferences[(KEY_AUTOMATIC_CHART_REFRESH_INTERVAL)] = value
        }

    var isProMode: Boolean
        get() = preferences.getBoolean(KEY_IS_PRO, false)
        set(value) {
            preferences[KEY_IS_PRO] = value
        }

    var lastSelectedPlantId: String
        get() = preferences.getString(LAST_SELECTED_PLANT_ID, "")!!
        set(value) {
            preferences[LAST_SELECTED_PLANT_ID] = value
        }

    var isDetailedViewMode: Boolean
        get() = preferences.getBoolean(DETAILED_VIEW_MODE, false)
        set(value) {
            preferences[DETAILED_VIEW_MODE] = value
        }

    var isProDemoEnabled: Boolean
        get() = preferences.getBoolean(KEY_PRO_DEMO, false)
        set(value) {
            preferences[KEY_PRO_DEMO] = value
        }

    /**
     * These key strings name the stored data, so renaming one leaves values saved under the old
     * name unread.
     */
    companion object {
        private const val USER_PREFERENCES = "user"
        private const val KEY_DISABLED_PLANTS = "disabled_plants"
        private const val KEY_FIRST_RUN = "is_first_run"
        private const val KEY_AUTOMATIC_DATA_SEND = "automatic_data_send"
        private const val KEY_AUTOMATIC_CHART_REFRESH = "automatic_chart_refresh"
        private const val KEY_AUTOMATIC_CHART_REFRESH_INTERVAL = "automatic_chart_refresh_INTERVAL"
        private const val KEY_IS_PRO = "is_pro"
        private const val KEY_PRO_DEMO = "pro_demo"

        private const val ADVANCED_MODE = "advanced_mode"
        private const val LAST_SELECTED_PLANT_ID = "last_selected_plant_id"
        private const val DETAILED_VIEW_MODE = "detailed_view_mode"
    }
}
