/*
 * Sends scanned barcodes to the repository as data sources for the currently selected plant. The
 * barcode list and the event flow come from ScanBarcodeViewModel. onSendClicked replaces each
 * barcode with a per-item result built by BarcodeItemMapper, and removeScannedBarcode lets the
 * user drop entries.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.scan

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope

import app.core.event.UiEvent
import app.core.extension.asyncMapNotNull
import app.core.plant.PlantsCache

import com.quatefen.solarapp.android.extension.toQuatefenDeviceId
import com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.scan.barcode.BarcodeItem
import com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.scan.barcode.BarcodeItemMapper
import com.quatefen.solarapp.android.features_pro.bottom_navigation.home.ScanBarcodeViewModel

import common.api.response.ApiResponse
import common.repository.DataSourceRepository

import kotlinx.coroutines.launch

import logger.Logger

@HiltViewModel
class ScanDataSourceViewModel @Inject constructor(
    private val dataSourceRepository: DataSourceRepository,
    private val plantsCache: PlantsCache
): ScanBarcodeViewModel() {

    fun onSendClicked() {
        // A missing selected plant and an id that isn't numeric both give null and stop the send.
        val plantId = plantsCache.getSelectedPlant()?.id?.toLongOrNull()
        if (plantId == null || _barcodes.value.isEmpty()) {
            // Nothing is emitted here, so the screen gets no Loading or error event in this case.
            Logger.log(
                ScanDataSourceViewModel::class.java.simpleName,
                "--onSendClicked -> plantID == null OR barcodes empty"
            )
            return
        }

        viewModelScope.launch {
            // send loading event
            _event.emit(UiEvent.Loading)

            val items = _barcodes.value.asyncMapNotNull {
                val quatefenDeviceId = it.barcode.toQuatefenDeviceId()
                // Codes that don't convert to a device id are marked as bad format locally, with
                // no network call.
                if (quatefenDeviceId == null) {
                    BarcodeItemMapper.mapBadFormat(it)
                } else {
                    val response = dataSourceRepository.assignDataSourceScanned(
                        plantId,
                        quatefenDeviceId
                    )
                    // Narrows the success payload to Unit so the mapper gets one response shape
                    // whatever the repository returned.
                    val exposedResponse = when (response) {
                        is ApiResponse.Success -> ApiResponse.success(Unit)
                        is ApiResponse.Failure -> response
                    }
                    BarcodeItemMapper.map(exposedResponse, it.barcode)
                }
            }

            _barcodes.value = items

            // Emitted once every item is processed, even when some assignments failed; the
            // per-item outcomes are in the list.
            _event.emit(UiEvent.Success)
        }
    }

    fun removeScannedBarcode(barcodeItem: BarcodeItem) {
        // Removes by equality and builds a new collection, so the state flow publishes the change.
        _barcodes.value = _barcodes.value - barcodeItem
    }
}
