/*
 * Platform network callback plus an overridable hook that defaults to doing nothing.
 */
package com.quatefen.solarapp.setup_wizard.screens.scan_wifi_qr_code

import android.net.ConnectivityManager

open class QuatefenNetworkCallback : ConnectivityManager.NetworkCallback() {

    open fun onAndroidQWiFiConnected(isConnected: Boolean) {}

}
