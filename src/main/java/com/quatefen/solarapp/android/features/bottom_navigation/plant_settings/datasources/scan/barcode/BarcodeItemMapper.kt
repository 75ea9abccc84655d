package com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.scan.barcode

import com.google.mlkit.vision.barcode.common.Barcode

import common.api.response.ApiResponse

/**
 * Mapper object used to map [ApiResponse] type to [BarcodeItem].
 */
object BarcodeItemMapper {

  /**
   * The status comes only from the API response, and the barcode is kept unchanged on the new
   * item.
   */
  fun map(
    apiResponse: ApiResponse<*>,
    barcode: Barcode
  ): BarcodeItem {

    return BarcodeItem(barcode, BarcodeItemStatusMapper.map(apiResponse))
  }

  /**
   * Map barcode to barcode item for fastadapter
   */
  private fun map(barcode: Barcode?): BarcodeItem? {
    return barcode?.let {
      BarcodeItem(it)
    }
  }

  /**
   * Map barcode list to barcode item list for fastadapter
   */
  fun mapBarcodes(from: List<Barcode>): List<BarcodeItem> {
    // Every item starts as Initial, so each one shows its delete button and no status icon.
    val to = mutableListOf<BarcodeItem>()

    from.forEach { barcode ->
      map(barcode)?.let { barcodeItem -> to.add(barcodeItem) }
    }

    return to
  }

  /**
   * A new item is returned because the status is fixed at construction.
   */
  fun mapBadFormat(barcodeItem: BarcodeItem): BarcodeItem {
    return BarcodeItem(barcodeItem.barcode, BarcodeItemStatus.BadFormat)
  }
}
