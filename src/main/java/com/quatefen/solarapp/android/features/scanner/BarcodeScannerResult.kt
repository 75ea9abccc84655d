/*
 * Outcome of one analyzed frame: no barcode found, a failure message (possibly null), or the
 * detected barcodes.
 */
package com.quatefen.solarapp.android.features.scanner

import com.google.mlkit.vision.barcode.common.Barcode

sealed class BarcodeScannerResult {

    object Empty : BarcodeScannerResult()

    data class Failure(val error: String?) : BarcodeScannerResult()

    data class Success(
        val barcodes: List<Barcode>,
    ) : BarcodeScannerResult()
}
