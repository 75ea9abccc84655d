/*
 * Reacts to global layout passes only when the visible window height differs from the last one
 * seen; since that height starts at 0, the first nonzero frame always triggers a resize.
 */
package com.quatefen.solarapp.android.features.bottom_navigation

import android.graphics.Rect
import android.view.ViewGroup
import android.view.ViewTreeObserver

/**
 * Resizes the first child of [viewGroup] to the visible window frame whenever its height changes.
 */
class OnGlobalLayoutListener(
    val viewGroup: ViewGroup
) : ViewTreeObserver.OnGlobalLayoutListener {

    var contentWindowBounds = Rect()
    var heightPrevious: Int = 0

    override fun onGlobalLayout() {
        viewGroup.getWindowVisibleDisplayFrame(contentWindowBounds)
        val heightCurrent = contentWindowBounds.height()
        val showKeyboard = heightCurrent != heightPrevious
        if (!showKeyboard) return

        // Needs at least one child, otherwise getChildAt(0) is null and this line throws.
        viewGroup.getChildAt(0).layoutParams.height = heightCurrent
        viewGroup.layout(
            contentWindowBounds.left,
            contentWindowBounds.top,
            contentWindowBounds.right,
            contentWindowBounds.bottom
        )
        viewGroup.requestLayout()
        // Stored after requesting layout, so the pass that requestLayout triggers sees the same
        // height and returns early.
        heightPrevious = heightCurrent
    }
}
