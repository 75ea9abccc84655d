/*
 * Decides notice visibility: true only when the lowercased Wi-Fi name contains
 * config.deviceWifiName as given, and a null name gives false.
 */
package app.core.notice

import app.core.ConfigInterface
import java.util.Locale

class NoticeWifiVisibilityResolver(private val config: ConfigInterface) {

    fun resolve(wifiName: String?): Boolean {
        return wifiName?.toLowerCase(Locale.ROOT)?.contains(config.deviceWifiName) == true
    }
}
