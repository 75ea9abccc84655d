/*
 * Four visual states that IconButtonView.setState maps to colors and tinting.
 */
package com.quatefen.solarapp.android.widget

enum class IconButtonState {
    Selected,
    Active,
    NotActive,
    Disabled
}
