/*
 * Actions from history cards: the advanced and virtual battery switches with their new state, and
 * a chart selection paired with the card type it came from.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.history.model

import com.quatefen.solarapp.android.features.bottom_navigation.history.chart.ChartData

sealed class HistoryCardAction {
    data class AdvancedSwitch(val on:Boolean): HistoryCardAction()
    data class VirtualBatterySwitch(val on:Boolean): HistoryCardAction()
    data class ChartSelection(val chartData: ChartData, val cardType: HistoryCardType): HistoryCardAction()
}
