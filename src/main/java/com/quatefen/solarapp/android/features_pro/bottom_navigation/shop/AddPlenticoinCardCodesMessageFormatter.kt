/*
 * Renders one dialog section. Each code goes through the codeRes format and the results are joined
 * with no separator, or the zero string is used for an empty list. That text then fills the
 * titleRes format.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.shop

import android.content.Context
import app.core.R
import common.model.PlenticoinCardCode

object AddPlenticoinCardCodesMessageFormatter {
    fun getFormatted(context: Context, plenticoinCardCodes: List<PlenticoinCardCode>, titleRes: Int, codeRes: Int): String {
        val codesMessage = if (plenticoinCardCodes.isEmpty()) {
            context.getString(R.string.plenticoin_code_zero)
        } else plenticoinCardCodes.joinToString("") { String.format(context.getString(codeRes),  it.code) }

        return context.getString(titleRes).format(codesMessage)
    }
}
