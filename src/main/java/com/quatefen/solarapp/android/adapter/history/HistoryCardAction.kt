/*
 * Events history cards emit: a virtual battery or advanced switch state, or a selected chart with
 * its card type.
 */
package com.quatefen.solarapp.android.adapter.history

import com.quatefen.solarapp.android.chart.ChartData

sealed class HistoryCardAction {
    data class VirtualBatterySwitch(val on: Boolean) : HistoryCardAction()
    data class AdvancedSwitch(val on: Boolean) : HistoryCardAction()
    data class ChartSelection(val chartData: ChartData, val cardType: HistoryCardType) :
            HistoryCardAction()
}
