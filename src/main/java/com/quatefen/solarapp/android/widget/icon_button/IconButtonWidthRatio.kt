/*
 * Maps each icon button width option to a dimension ratio string.
 */
package com.quatefen.solarapp.android.widget.icon_button

enum class IconButtonWidthRatio(val value: String) {
    WidthRatio1x("H,1:1"),
    WidthRatio3x("H,3:0.9")
}
