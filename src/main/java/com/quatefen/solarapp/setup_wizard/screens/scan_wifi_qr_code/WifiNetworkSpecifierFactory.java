/*
 * Returns a new, unconfigured Android WifiNetworkSpecifier.Builder on each call.
 */
package com.quatefen.solarapp.setup_wizard.screens.scan_wifi_qr_code;

import android.net.wifi.WifiNetworkSpecifier;

final public class WifiNetworkSpecifierFactory {
    public static WifiNetworkSpecifier.Builder newBuilder() {
        return new WifiNetworkSpecifier.Builder();
    }
}
