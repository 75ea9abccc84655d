/*
 * Turns a scanned ML Kit barcode into a device id by passing its raw text to the
 * CodeParsingController parser that matches the barcode's format.
 */
package com.quatefen.solarapp.android.extension

import com.google.mlkit.vision.barcode.common.Barcode
import common.model.metadata.DataSourceMetadataType
import common.util.CodeParsingController
import logger.Logger

fun Barcode.toQuatefenDeviceId(): DataSourceMetadataType.QuatefenDeviceId? {
    // A barcode with no raw text yields null before its format is looked at.
    val value = this.rawValue ?: return null
    return when(format){
        Barcode.FORMAT_QR_CODE -> {
            CodeParsingController.getQuatefenDeviceIdFromQr(value)
        }
        Barcode.FORMAT_DATA_MATRIX -> {
            CodeParsingController.getQuatefenDeviceIdFromDataMatrix(value)
        }
        Barcode.FORMAT_CODE_128 -> {
            CodeParsingController.getQuatefenDeviceIdFromCode128(value)
        }
        else -> {
            Logger.e(javaClass.simpleName, "Barcode format not supported -> $format")
            null
        }
    }
}
