/*
 * Holds one live entry; its display color is the type's color, or white when disabled.
 */
package com.quatefen.solarapp.android.widget

import com.quatefen.solarapp.android.helper.LabelValue

data class LiveDataItem(
        val type: LiveDataItemType,

        val text: String = "",
        val enabled: Boolean = true,
        val data: List<LabelValue>? = null,
        val value: String = "") {

    val color = if (enabled) type.color else android.R.color.white
}
