/*
 * Builds a two-button confirmation dialog whose message is the shop_device_message_title resource
 * filled with the serial number. Each button dismisses the dialog before running its own callback.
 * Closing the dialog any other way runs neither callback.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.shop

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.core.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object ShopDeviceAlertDialogBuilder {

    fun create(
        context: Context,
        serialNumber: String,
        onPositiveAction: () -> Unit = {},
        onNegativeAction: () -> Unit = {},
    ): AlertDialog {
        return MaterialAlertDialogBuilder(context)
            .setMessage(context.getString(R.string.shop_device_message_title, serialNumber).format())
            .setNegativeButton(context.getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
                onNegativeAction()
            }
            .setPositiveButton(context.getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
                onPositiveAction()
            }
            .create()
    }
}
