/*
 * Exposes a preferences store as typed read/write properties. Each getter reads its key with a
 * fallback default, and each setter writes through the set or setEnum helpers. Nothing is cached,
 * so every read reflects the currently stored value. Only defaultPlantId also consults the
 * injected ConfigInterface, so a configured value can take precedence over the stored one.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import app.core.extension.PreferencesExtensions.custom
import app.core.extension.set
import app.core.extension.setEnum

/**
 * Takes a Context, used to open the store, and a ConfigInterface, which only defaultPlantId reads.
 */
class AppSettings(context: Context, private val config: ConfigInterface) {

    companion object {

        // user preferences name
        private const val USER_PREFERENCES = "user"

        private const val DEFAULT_PLANT_ID = "default_plant_id"
        private const val DETAILED_VIEW_MODE = "detailed_view_mode"
        private const val KEY_AUTOMATIC_CHART_REFRESH_INTERVAL = "automatic_chart_refresh_INTERVAL"
        private const val KEY_AUTOMATIC_CHART_REFRESH = "automatic_chart_refresh"
        private const val KEY_APP_VERSION = "app_version"
        private const val KEY_DEVELOPMENT_MODE_ENABLED = "development_mode_enabled"
        private const val KEY_PRO_DEMO = "pro_demo"
        private const val KEY_AUTOMATIC_DATA_SEND = "automatic_data_send"
        private const val KEY_MAX_PLANTS_RESULTS = "max_plants_results"
        private const val LAST_SELECTED_PLANT_ID = "last_selected_plant_id"
    }

    /**
     * [SharedPreferences] instance where all preferences are stored.
     */
    private val preferences = context.custom(USER_PREFERENCES)

    var automaticChartRefresh: Boolean
        get() = preferences.getBoolean(KEY_AUTOMATIC_CHART_REFRESH, false)
        set(value) = preferences.set(KEY_AUTOMATIC_CHART_REFRESH, value)

    var automaticChartRefreshInterval: Int
        get() = preferences.getInt(KEY_AUTOMATIC_CHART_REFRESH_INTERVAL, 10)
        set(value) = preferences.set(KEY_AUTOMATIC_CHART_REFRESH_INTERVAL, value)

    /**
     * A non-empty config.defaultPlantId always wins, so while the config value is non-empty the
     * setter's stored value is never returned. For example, config "p1" with stored "p2" gives
     * "p1"; an empty config with nothing stored gives an empty string.
     */
    var defaultPlantId: String
        get() = if (config.defaultPlantId.isNotEmpty()) config.defaultPlantId else preferences.getString(DEFAULT_PLANT_ID, "").orEmpty()
        set(value) = preferences.set(DEFAULT_PLANT_ID, value)

    var automaticErrorDataSend: Boolean
        get() = preferences.getBoolean(KEY_AUTOMATIC_DATA_SEND, true)
        set(value) = preferences.set(KEY_AUTOMATIC_DATA_SEND, value)

    var isDetailedViewMode: Boolean
        get() = preferences.getBoolean(DETAILED_VIEW_MODE, false)
        set(value) = preferences.set(DETAILED_VIEW_MODE, value)

    /**
     * Stored as the enum constant's name, and a missing key falls back to Standard. valueOf throws
     * IllegalArgumentException if the stored name matches no constant.
     */
    var appVersion: AppVersion
        get() = AppVersion.valueOf(preferences.getString(KEY_APP_VERSION, AppVersion.Standard.name) ?: AppVersion.Standard.name)
        set(value) = preferences.setEnum(KEY_APP_VERSION, value)

    var isDevelopmentModeEnabled: Boolean
        get() = preferences.getBoolean(KEY_DEVELOPMENT_MODE_ENABLED, false)
        set(value) = preferences.set(KEY_DEVELOPMENT_MODE_ENABLED, value)

    var isProDemoEnabled: Boolean
        get() = preferences.getBoolean(KEY_PRO_DEMO, false)
        set(value) = preferences.set(KEY_PRO_DEMO, value)

    /**
     * The setter clamps values to 1..99, so 0 is stored as 1 and 150 as 99. The getter defaults to
     * 10 and applies no clamp itself.
     */
    var maxPlantsResults: Int
        get() = preferences.getInt(KEY_MAX_PLANTS_RESULTS, 10)
        set(value) = preferences.set(KEY_MAX_PLANTS_RESULTS, value.coerceIn(1..99))

    /**
     * A missing key yields the empty-string default; the !! throws NullPointerException if
     * getString returns null.
     */
    var lastSelectedPlantId: String
        get() = preferences.getString(LAST_SELECTED_PLANT_ID, "")!!
        set(value) = preferences.set(LAST_SELECTED_PLANT_ID, value)
}
