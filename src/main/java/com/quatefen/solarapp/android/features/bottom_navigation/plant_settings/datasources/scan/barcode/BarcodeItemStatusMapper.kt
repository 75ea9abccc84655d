/*
 * Turns an API response into a row status. Any success becomes Success, and a failure keeps only
 * its first error, so an empty error list gives Failure(null).
 */
package com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.scan.barcode

import common.api.response.ApiResponse

/**
 * Map from an [ApiResponse] type to a [BarcodeItemStatus].
 */
object BarcodeItemStatusMapper {

  fun map(from: ApiResponse<*>): BarcodeItemStatus {
    return when (from) {
      is ApiResponse.Success -> BarcodeItemStatus.Success
      is ApiResponse.Failure -> BarcodeItemStatus.Failure(from.errors.firstOrNull())
    }
  }
}
