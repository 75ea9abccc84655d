package com.quatefen.solarapp.setup_wizard.screens.scan_wifi_qr_code.scanner

import com.google.mlkit.vision.barcode.common.Barcode

/**
 * Sealed class containing result from QR code extraction and analyzing
 */
sealed class BarcodeScannerResult {

    /**
     * Represents QR code was successfully found
     */
    data class Success(val barcodes: List<Barcode>) : BarcodeScannerResult()

    /**
     * Represents QR code was not found
     */
    object Empty : BarcodeScannerResult()

    /**
     * Represents error during analyzing data.
     */
    data class Failure(val error: String?) : BarcodeScannerResult()
}
