/*
 * Turns a barcode scan result into one InvertersScanAction on scanResult. A null scan gives a
 * scan_error message. QR, Code 128 and Data Matrix text is handed to the matching
 * CodeParsingController method to extract an inverter serial. Any other format, or text that
 * yields no serial, gives incorrect_serial. A parsed serial gives Success.
 */
package com.quatefen.solarapp.android.vm.pro

import android.util.Log

import androidx.lifecycle.LiveData

import app.core.helper.BaseAVM
import app.core.util.SingleEvent

import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.R

import common.util.CodeParsingController

class InvertersListAVM(app: App) : BaseAVM(app) {

    private val TAG = InvertersListAVM::class.java.simpleName

    private val _scanResult = SingleEvent<InvertersScanAction>()
    val scanResult: LiveData<InvertersScanAction> = _scanResult

    /**
     * Results are assigned through value, which is LiveData's setValue, so this must be called on
     * the main thread.
     */
    fun handleScanResult(rawResult: Result?) {
        if (rawResult == null) {
            Log.e(TAG, "Scan result is null.")
            _scanResult.value = InvertersScanAction.Error(R.string.scan_error)
            return
        }
        Log.d(TAG, "Scan result: $rawResult")
        // Unsupported formats skip parsing and reach the incorrect_serial branch below.
        val serial = when (rawResult.barcodeFormat) {
            BarcodeFormat.QR_CODE -> {
                CodeParsingController.getSerialFromQr(rawResult.text)
            }
            BarcodeFormat.CODE_128 -> {
                CodeParsingController.getSerialFrom128(rawResult.text)
            }
            BarcodeFormat.DATA_MATRIX -> {
                CodeParsingController.getSerialFromDataMatrix(rawResult.text)
            }
            else -> null
        }
        if (serial == null) {
            Log.e(TAG, "Failed to get serial from content.")
            _scanResult.value = InvertersScanAction.Error(R.string.incorrect_serial)
            return
        }
        _scanResult.value = InvertersScanAction.Success(serial)
    }

}
