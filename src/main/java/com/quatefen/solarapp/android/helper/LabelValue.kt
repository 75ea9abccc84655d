/*
 * Pairs a label with a text value; empty holds two empty strings.
 */
package com.quatefen.solarapp.android.helper

data class LabelValue(val label: String, val value: String) {
    companion object {
        val empty = LabelValue("", "")
    }
}
