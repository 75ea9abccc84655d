/*
 * Carries what the full-screen chart screen needs, including an optional selection that extends
 * its title; Serializable so newInstance can put it in fragment arguments, which requires
 * serializable field types.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.history

import com.quatefen.solarapp.android.features.bottom_navigation.history.chart.ChartData
import com.quatefen.solarapp.android.features.bottom_navigation.history.model.HistoryCardType
import com.quatefen.solarapp.android.features.bottom_navigation.history.model.HistorySelection

import java.io.Serializable

data class FullScreenChartData(
    val chartData: ChartData,
    val historySelection: HistorySelection?,
    val historyCardType: HistoryCardType,
    val isSocEnabled: Boolean,
) : Serializable
