/*
 * Connects the device to the Wi-Fi network described by a WifiData value, taking a different path
 * depending on the API level. On API 29 and above it asks ConnectivityManager for a Wi-Fi network
 * matching the SSID and WPA2 passphrase, and results arrive through the standard methods of the
 * passed callback. Below 29 it saves a configuration through WifiManager, enables the matching
 * saved network and reports the outcome once through onAndroidQWiFiConnected. A caller that
 * supports both ranges needs to handle both kinds of callback.
 */
package com.quatefen.solarapp.setup_wizard.screens.scan_wifi_qr_code

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build

import androidx.core.content.ContextCompat

import com.quatefen.solarapp.setup_wizard.screens.scan_wifi_qr_code.scanner.WifiData

object WiFiConnectManager {

    @SuppressLint("NewApi")
    fun connectWiFi(
        context: Context,
        wiFiData: WifiData,
        networkCallback: QuatefenNetworkCallback
    ) {
        if (Build.VERSION.SDK_INT >= 29) {
            val wifiNetworkSpecifier = WifiNetworkSpecifier.Builder()
                .setSsid(wiFiData.ssid)
                .setWpa2Passphrase(wiFiData.pass)
                .build()
            val networkRequest = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .setNetworkSpecifier(wifiNetworkSpecifier)
                .build()
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Nothing is returned here; availability or failure arrives asynchronously on
            // networkCallback.
            connectivityManager.requestNetwork(networkRequest, networkCallback)
        } else {

            try {
                val connectivityManager =
                    context.applicationContext
                        .getSystemService(Context.WIFI_SERVICE) as WifiManager

                val conf = WifiConfiguration()
                // Legacy WifiConfiguration expects the SSID and key wrapped in double quotes, so
                // MyNet becomes "MyNet".
                conf.SSID = "\"" + wiFiData.ssid + "\""
                conf.preSharedKey = "\"" + wiFiData.pass + "\""
                // addNetwork returns -1 when the WPA config is rejected, so the config is
                // retried without the pre-shared key, using the passphrase as a WEP key.
                if (connectivityManager.addNetwork(conf) == -1) {
                    conf.preSharedKey = null
                    conf.allowedKeyManagement.clear()
                    conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                    conf.wepKeys[0] = wiFiData.pass
                    connectivityManager.addNetwork(conf)
                }
                // The network added above stays saved even when this check fails and false is
                // reported.
                if (
                    ContextCompat.checkSelfPermission(
                        context,
                        android.Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    networkCallback.onAndroidQWiFiConnected(false)
                    return
                }

                val list = connectivityManager.configuredNetworks
                var connected = false
                // Only the first saved network whose quoted SSID matches is used: disconnect,
                // enable it with other networks disabled, then reconnect.
                for (i in list) {
                    if (i.SSID != null && i.SSID == "\"" + wiFiData.ssid + "\"") {
                        connectivityManager.disconnect()
                        connected = connectivityManager.enableNetwork(i.networkId, true)
                        connectivityManager.reconnect()
                        break
                    }
                }
                // Reports true only when a saved network matched the SSID and was enabled.
                networkCallback.onAndroidQWiFiConnected(connected)
            } catch (e: Exception) {
                // Any exception on the legacy path is reported as a failed connection.
                networkCallback.onAndroidQWiFiConnected(false)
                e.printStackTrace()
            }
        }
    }
}
