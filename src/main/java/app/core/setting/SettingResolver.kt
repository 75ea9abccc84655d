package app.core.setting

import android.content.Context
import android.provider.Settings

object SettingResolver {

    /** Whether the device's airplane mode is switched on. */
    fun isAirplaneMode(context: Context): Boolean =
        Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0
}
