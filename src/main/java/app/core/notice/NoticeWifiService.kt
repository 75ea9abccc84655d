/*
 * Reads the SSID of the current Wi-Fi connection from WifiManager, returning null when Wi-Fi is
 * off or the supplicant has not finished connecting.
 */
package app.core.notice

import android.content.Context
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager

class NoticeWifiService(private val context: Context) {

    fun getWifiName(): String? {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.connectionInfo

        if (!wifiManager.isWifiEnabled) {
            return null
        }

        // Only a completed association counts as connected, so scanning or authenticating states
        // fall through to null.
        if (wifiInfo.supplicantState == SupplicantState.COMPLETED) {
            return wifiInfo.ssid
        }

        return null
    }
}
