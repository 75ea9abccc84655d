/*
 * Builds the one-button dialog that reports the result of adding card codes. Its message is the
 * count of valid codes followed by a section for codes with errors and a section for used codes,
 * each section rendered by AddPlenticoinCardCodesMessageFormatter. The three strings are joined
 * with no separator, so any spacing or line breaks must come from the string resources.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.shop

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.core.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import common.model.PlenticoinCardCode

object AddPlenticoinCardCodesAlertDialogBuilder {

    private fun getAvailableCodes(context: Context, plenticoinCardCodes: List<PlenticoinCardCode>): String {
        val msgResId = R.string.plenticoin_available_codes
        val format = context.getString(msgResId)
        // A null isValid counts as not valid, so flags true, null and false give a count of 1.
        val freeCodesCount = plenticoinCardCodes.count { it.isValid ?: false }
        return String.format(format, freeCodesCount.toString())
    }

    fun create(
        context: Context,
        plenticoinCardCodes: List<PlenticoinCardCode>,
        onDismiss: () -> Unit = {},
    ): AlertDialog {
        return MaterialAlertDialogBuilder(context)
            .setTitle(context.getString(R.string.plenticoins))
            .setMessage(
                getAvailableCodes(context, plenticoinCardCodes)
                    .plus(AddPlenticoinCardCodesMessageFormatter.getFormatted(
                        context,
                        plenticoinCardCodes.filter { it.hasError ?: false },
                        R.string.plenticoin_invalid_codes,
                        R.string.plenticoin_invalid_code
                    ))
                    .plus(AddPlenticoinCardCodesMessageFormatter.getFormatted(
                        context,
                        plenticoinCardCodes.filter { it.isUsed ?: false },
                        R.string.plenticoin_used_codes,
                        R.string.plenticoin_used_code
                    ))
            )
            .setPositiveButton(context.getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
                // onDismiss runs only from the OK button, not when the dialog is closed any other
                // way.
                onDismiss()
            }
            .create()
    }
}
