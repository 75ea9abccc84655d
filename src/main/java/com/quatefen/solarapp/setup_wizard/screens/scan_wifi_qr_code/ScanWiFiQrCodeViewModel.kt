/*
 * Keeps the barcodes scanned so far as observable state for the screen, along with a shared stream
 * of UI events. Scan results accumulate until clearScannedBarcode resets the list to empty.
 */
package com.quatefen.solarapp.setup_wizard.screens.scan_wifi_qr_code

import androidx.lifecycle.ViewModel

import app.core.event.UiEvent

import com.google.mlkit.vision.barcode.common.Barcode

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class ScanWiFiQrCodeViewModel : ViewModel() {

    private val _barcodes = MutableStateFlow<List<Barcode>>(emptyList())
    val barcodes: StateFlow<List<Barcode>>
        get() = _barcodes

    private val _event = MutableSharedFlow<UiEvent>()
    val event: SharedFlow<UiEvent>
        get() = _event

    /**
     * Appends the new results to the existing list, and the earlier entry wins when raw values
     * repeat: [A, B] plus [B', C] gives [A, B, C].
     */
    fun onBarcodesScanned(scannedBarcodes: List<Barcode>) {
        // keep only one barcode per raw value
        _barcodes.value = (_barcodes.value + scannedBarcodes).distinctBy { it.rawValue }
    }

    fun clearScannedBarcode() {
        _barcodes.value = emptyList()
    }
}
