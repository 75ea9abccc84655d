/*
 * Accumulates camera barcode results into one observable list with no repeated values, and exposes
 * a separate UI event stream. Scanned barcodes are mapped to BarcodeItem, merged into the state
 * flow, and can be cleared.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.home

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import app.core.event.UiEvent
import com.google.mlkit.vision.barcode.common.Barcode
import com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.scan.barcode.BarcodeItem
import com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.scan.barcode.BarcodeItemMapper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
open class ScanBarcodeViewModel @Inject constructor() : ViewModel() {

    /**
     * Protected so subclasses of this open class can write it, while collectors only see the
     * read-only barcodes view.
     */
    protected val _barcodes = MutableStateFlow<List<BarcodeItem>>(emptyList())
    val barcodes: StateFlow<List<BarcodeItem>> = _barcodes

    /**
     * No replay, so events emitted while nothing collects are lost.
     */
    protected val _event = MutableSharedFlow<UiEvent>()
    val event: SharedFlow<UiEvent> = _event

    /**
     * Existing items win over new ones, so with A stored, scanning A and B yields A then B. Null
     * raw values share one key and collapse to a single item.
     */
    fun onBarcodesScanned(scannedBarcodes: List<Barcode>) {
        // Appends the new barcodes, keeping only the first item per barcode value
        _barcodes.value = (_barcodes.value + BarcodeItemMapper.mapBarcodes(scannedBarcodes))
            .distinctBy { it.barcode.rawValue }
    }

    /**
     * Afterwards, a barcode scanned again is added as new.
     */
    fun clearAllScannedBarcodes() {
        _barcodes.value = emptyList()
    }
}
