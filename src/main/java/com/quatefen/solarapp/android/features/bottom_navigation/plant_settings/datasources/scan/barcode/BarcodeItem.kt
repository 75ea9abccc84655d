/*
 * Shows one scanned barcode as a list row. bindView parses the barcode into a device id and fills
 * the article and serial number text. It then calls updateStatus, which sets the error text,
 * status icon and delete button from the status fixed at construction. Since status never changes
 * on an instance, showing a new result means creating a new item, as BarcodeItemMapper does.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.scan.barcode

import android.view.LayoutInflater
import android.view.ViewGroup

import app.core.extension.getString
import app.core.extension.visibleIf

import com.google.mlkit.vision.barcode.common.Barcode
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.ItemBarcodeBinding
import com.quatefen.solarapp.android.extension.setImageTintColor
import com.quatefen.solarapp.android.extension.toQuatefenDeviceId
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import app.core.R as RCore
import com.quatefen.solarapp.theme.R as RTheme

/**
 * Represents an item of a barcode in the list
 */
class BarcodeItem(
  val barcode: Barcode,
  private val status: BarcodeItemStatus = BarcodeItemStatus.Initial
) : AbstractBindingItem<ItemBarcodeBinding>() {

  /**
   * Every barcode row reports this same view type, so the adapter can reuse any barcode row's
   * views for another.
   */
  override val type: Int = R.id.adapter_barcode_item_id

  override fun createBinding(
    inflater: LayoutInflater,
    parent: ViewGroup?
  ): ItemBarcodeBinding {
    return ItemBarcodeBinding.inflate(inflater, parent, false)
  }

  override fun bindView(binding: ItemBarcodeBinding, payloads: List<Any>) {

    // If the barcode does not parse, the article field shows the bad-format message and the serial
    // field is empty, whatever the status is.
    barcode.toQuatefenDeviceId().let {
      binding.textArticleNumber.text = it?.articleNumber
        ?: binding.getString(RCore.string.scan_data_source_error_bad_format)

      binding.textSerialNumber.text = it?.serialNumber ?: ""
    }

    updateStatus(binding)
  }

  private fun updateStatus(binding: ItemBarcodeBinding) {

    /**
     * Bind the error message visibility
     */
    binding.textError.visibleIf { status.isError() }

    /**
     * Bind the status icon visibility
     */
    binding.iconStatus.visibleIf { status.isSuccess() || status.isError() }

    /**
     * Bind the delete button visibility
     */
    binding.buttonDelete.visibleIf { status is BarcodeItemStatus.Initial }


    // Initial skips the icon and message setup, because the visibility calls above already hide
    // both.
    if (status !is BarcodeItemStatus.Initial) {

      if (status is BarcodeItemStatus.Success) {
        /**
         * Set the icon as a success one
         */
        binding.iconStatus.setImageResource(RCore.drawable.ic_circle_check)
        binding.iconStatus.setImageTintColor(RTheme.color.colorPrimary)
      } else if (status is BarcodeItemStatus.Failure) {
        /**
         * Set the icon as a error one
         */
        binding.iconStatus.setImageResource(RCore.drawable.ic_cross_circle)
        binding.iconStatus.setImageTintColor(RTheme.color.red)

        /**
         * Set the error message
         */
        binding.textError.text = status.error?.message
      } else if (status is BarcodeItemStatus.BadFormat) {
        /**
         * Set the icon as a error one
         */
        binding.iconStatus.setImageResource(RCore.drawable.ic_cross_circle)
        binding.iconStatus.setImageTintColor(RTheme.color.red)

        /**
         * Set the error message
         */
        binding.textError.text =
          binding.getString(RCore.string.scan_data_source_error_bad_format)
      }
    }
  }
}
