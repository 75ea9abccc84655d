/*
 * Lists the states a scanned row can be in. Initial is the default, Success and Failure come from
 * the server, and BadFormat marks an unparseable code. isError groups BadFormat and Failure.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.scan.barcode

import common.api.response.ApiResponseError

/**
 * Represents a data source item status
 */
sealed class BarcodeItemStatus {
  object Initial : BarcodeItemStatus()

  object Success : BarcodeItemStatus()
  data class Failure(val error: ApiResponseError?) : BarcodeItemStatus()
  object BadFormat : BarcodeItemStatus()

  fun isError(): Boolean {
    return this is BadFormat || this is Failure
  }

  fun isSuccess(): Boolean {
    return this is Success
  }
}
