/*
 * Carries a chart, its optional history selection and its card type into FullScreenChartFragment
 * through a Bundle, which is why it implements Serializable.
 */
package com.quatefen.solarapp.android.view

import com.quatefen.solarapp.android.adapter.history.HistoryCardType
import com.quatefen.solarapp.android.chart.ChartData
import com.quatefen.solarapp.android.models.history.HistorySelection
import java.io.Serializable

data class FullScreenChartData(
        val chartData: ChartData,
        val historySelection: HistorySelection?,
        val historyCardType: HistoryCardType
) : Serializable
