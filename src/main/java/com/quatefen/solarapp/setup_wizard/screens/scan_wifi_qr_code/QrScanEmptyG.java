/*
 * Declares an empty final class with no members or behaviour.
 */
package com.quatefen.solarapp.setup_wizard.screens.scan_wifi_qr_code;

public final class QrScanEmptyG {}
