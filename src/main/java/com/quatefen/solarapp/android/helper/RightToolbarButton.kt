/*
 * Describes the toolbar's right slot: nothing, a drawable-resource image with an action, or a
 * version switch.
 */
package com.quatefen.solarapp.android.helper

import androidx.annotation.DrawableRes

sealed class RightToolbarButton {
    object None : RightToolbarButton()
    data class Button(@DrawableRes val image: Int, val action: () -> Unit) : RightToolbarButton()
    object VersionSwitch : RightToolbarButton()



}
