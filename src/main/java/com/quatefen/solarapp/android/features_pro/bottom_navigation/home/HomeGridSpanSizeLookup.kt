/*
 * Tells GridLayoutManager how many columns each home button takes, so WidthRatio3x buttons fill a
 * whole row and all other buttons take one column.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.home

import androidx.recyclerview.widget.GridLayoutManager
import com.quatefen.solarapp.android.widget.icon_button.IconButtonData
import com.quatefen.solarapp.android.widget.icon_button.IconButtonWidthRatio

class HomeGridSpanSizeLookup(
    private val buttons: List<IconButtonData>,
    private val columnCount: Int
) : GridLayoutManager.SpanSizeLookup() {
    private val defaultItemSize = 1

    /**
     * The position indexes buttons directly, so the list must match the adapter's order and size.
     * For example, with 4 columns a WidthRatio3x button returns 4 and sits alone on its row.
     */
    override fun getSpanSize(position: Int): Int {
        val item = buttons[position]
        return if (item.width == IconButtonWidthRatio.WidthRatio3x) columnCount else defaultItemSize
    }
}
