/*
 * One home card: its view type, its current data, and whether it shows while empty.
 */
package com.quatefen.solarapp.android.adapter.home.cards

data class HomeCardData(val type: Int, var data: Any? = null, val showCardIfNoData: Boolean) {

    fun shouldShow() = data != null || showCardIfNoData
    fun clone(): HomeCardData {
        return this.copy(data = this.data)
    }
}
