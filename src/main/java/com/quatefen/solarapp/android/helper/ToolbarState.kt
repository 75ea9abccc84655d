/*
 * Immutable toolbar setup that each ToolbarFragment hands to its host activity.
 */
package com.quatefen.solarapp.android.helper

data class ToolbarState(
    val title: String,
    val subtitle: String? = null,
    val showLogo: Boolean = false,
    val showPlantSelection: Boolean,
    val rightButton: RightToolbarButton = RightToolbarButton.None,
)
