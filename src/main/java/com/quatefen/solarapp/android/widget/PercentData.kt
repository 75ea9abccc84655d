/*
 * Here color and text hold resource ids, not ARGB values or literal strings.
 */
package com.quatefen.solarapp.android.widget

data class PercentData(
    val color: Int,
    val percent: Int,
    val text: Int,
    val value: Double
)
