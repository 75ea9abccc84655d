/*
 * Yearly yield row; empty(year) builds one with a "-" placeholder value.
 */
package com.quatefen.solarapp.android.widget

data class YieldYearlyData(val year: Int, val yearlyYield: String) {

    companion object {
        val empty = { year: Int ->
            YieldYearlyData(year, "-")
        }
    }
}
