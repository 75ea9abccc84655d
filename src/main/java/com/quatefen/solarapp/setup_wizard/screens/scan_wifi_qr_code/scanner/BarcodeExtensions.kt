package com.quatefen.solarapp.setup_wizard.screens.scan_wifi_qr_code.scanner

import android.util.Log

import com.google.mlkit.vision.barcode.common.Barcode

import common.util.CodeParsingController

import logger.Logger

/**
 * Extract wifi data from string generated for WiFi QR code. It returns [WifiData] when both SSID and
 * password are present otherwise null
 */
fun CodeParsingController.getWiFiDataFromQR(rawString: String): WifiData? {
    Log.d("getWiFiData", "parsing WiFi QR code")
    // Non-greedy groups stop at the first semicolon, so "WIFI:S:Home;T:WPA;P:secret;;" gives ssid
    // Home and pass secret; escaped semicolons are not handled.
    val ssidRegex = Regex("""S:(.*?);""")
    val passRegex = Regex("""P:(.*?);""")
    val ssidMatch = ssidRegex.find(rawString)
    val passMatch = passRegex.find(rawString)
    val ssid = ssidMatch?.groupValues?.getOrNull(1)
    val pass = passMatch?.groupValues?.getOrNull(1)
    return when {
        // An empty password such as "P:;" still matches and yields an empty string, not null.
        ssid == null || pass == null -> {
            null
        }
        else -> {
            WifiData(ssid = ssid, pass = pass)
        }
    }
}

/**
 * Extract wifi data from string generated for [Barcode]. It returns [WifiData] when both SSID and
 * password are present otherwise null
 */
fun Barcode.toWiFiData(): WifiData? {
    // Barcodes without a raw value cannot be parsed and are dropped here.
    val barcodeRawValue = this.rawValue ?: return null
    Log.d("getWiFiData", "format = $format")
    return when (format) {
        // Only QR codes are parsed; every other format is logged and yields null.
        Barcode.FORMAT_QR_CODE -> CodeParsingController.getWiFiDataFromQR(barcodeRawValue)
        else -> {
            Logger.e(this::class.java.simpleName, "Barcode format not supported -> $format")
            null
        }
    }
}
