/*
 * Holds the SSID and passphrase parsed from a Wi-Fi QR code.
 */
package com.quatefen.solarapp.setup_wizard.screens.scan_wifi_qr_code.scanner

data class WifiData(val ssid: String, val pass: String)
