/*
 * Wires a pager's back and next buttons. A scroll callback passes hide a flag for the first and
 * last page, and clicks call the pager's back and next extensions.
 */
@file:JvmName("SimulationWidgetKt")

package com.quatefen.solarapp.android.widget.simulation

import android.widget.ImageButton
import androidx.viewpager2.widget.ViewPager2
import app.core.extension.hide
import com.quatefen.solarapp.android.extension.back
import com.quatefen.solarapp.android.extension.next

fun ViewPager2.registerNavigationButtons(back: ImageButton, next: ImageButton) {
    registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            val itemCount = adapter?.itemCount ?: 0
            back.hide(position == 0)
            // With 3 items, position 2 gives true. With no adapter the count is 0, so the flag
            // stays false.
            next.hide(itemCount == position + 1)
        }
    })
    back.setOnClickListener { back() }
    next.setOnClickListener { next() }
}
