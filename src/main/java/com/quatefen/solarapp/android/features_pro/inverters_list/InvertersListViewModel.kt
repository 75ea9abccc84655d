/*
 * Turns scanned barcodes into inverter serial lists and mirrors the selected plant's isKsem flag.
 * The caller sets scannerType, then passes barcodes to handleScanResult, which parses them by that
 * type and emits an InvertersScanResult; clear emits an empty one. A coroutine started at
 * construction keeps plantDetails in step with the plant cache.
 */
package com.quatefen.solarapp.android.features_pro.inverters_list

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.ScannerType
import app.core.event.UiEvent
import app.core.plant.PlantsCache
import com.google.mlkit.vision.barcode.common.Barcode
import com.quatefen.solarapp.android.extension.toQuatefenDeviceId
import common.code.PlenticoinsCodeParser
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class InvertersListViewModel @Inject constructor(
    private val plantsCache: PlantsCache
) : ViewModel() {

    /**
     * There is no replay, so a result emitted while nobody is collecting is lost, and the screen
     * must be collecting before scans arrive.
     */
    private val _scanResult = MutableSharedFlow<InvertersScanResult>()
    val scanResult: SharedFlow<InvertersScanResult> = _scanResult.asSharedFlow()

    /**
     * Starts false and changes only when a non-null plant is selected; a null selection keeps the
     * last value.
     */
    private val _plantDetails = MutableStateFlow(false)
    val plantDetails: StateFlow<Boolean> = _plantDetails.asStateFlow()

    private val _plantDetailsEvent = MutableSharedFlow<UiEvent>()
    val plantDetailsEvent: SharedFlow<UiEvent> = _plantDetailsEvent

    /**
     * Read on each handleScanResult call, so set it before passing barcodes; only
     * PlenticoinCardCode uses the code parser, and every other type decodes a device id.
     */
    var scannerType = ScannerType.Plate

    init {
        observeSelectedPlant()
    }

    fun clear() {
        viewModelScope.launch {
            _scanResult.emit(
                InvertersScanResult(
                    serials = emptyList(),
                    failedSerials = emptyList()
                )
            )
        }
    }

    /**
     * For example, barcodes decoding to A, A and nothing (raw X) give serials [A] and
     * failedSerials [X].
     */
    fun handleScanResult(scannedBarcodes: List<Barcode>) {
        viewModelScope.launch {
            // Parse barcodes
            val parsedBarcodes = scannedBarcodes.flatMap {
                when (scannerType) {
                    ScannerType.PlenticoinCardCode -> PlenticoinsCodeParser.parse(it.rawValue.toString())
                    else -> listOf(it.toQuatefenDeviceId()?.serialNumber)
                }
            }
            // Extract serial numbers
            val uniqueSerials = parsedBarcodes
                // Keep non-null serials
                .filterNotNull()
                .distinct()
            // Extract failed serial numbers
            val failedSerials = scannedBarcodes
                .filter {
                    // Failures are judged per barcode, apart from the parsing above; a barcode
                    // whose raw value is null counts as failed but is then dropped by mapNotNull.
                    when (scannerType) {
                        ScannerType.PlenticoinCardCode -> it.rawValue.isNullOrEmpty() ||
                            PlenticoinsCodeParser.parse(it.rawValue.toString()).isNullOrEmpty()

                        else -> it.toQuatefenDeviceId()?.serialNumber.isNullOrEmpty()
                    }
                }
                .mapNotNull { it.rawValue }
            // Update UI
            val scanResult = InvertersScanResult(uniqueSerials, failedSerials)
            // An all-empty scan emits nothing, so the current list stays; only clear pushes an
            // empty result.
            if (scanResult.serials.isNotEmpty() || scanResult.failedSerials.isNotEmpty()) {
                _scanResult.emit(scanResult)
            }
        }
    }

    private fun observeSelectedPlant() {
        viewModelScope.launch {
            plantsCache.selectedPlantState.onEach { plant ->
                plant?.let { _plantDetails.value = it.isKsem }
            }.collect()
        }
    }
}
