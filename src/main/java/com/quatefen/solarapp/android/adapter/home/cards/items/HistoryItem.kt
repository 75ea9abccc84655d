/*
 * Renders a home-screen card with a daily energy chart. bind always sets the title, then builds
 * day chart data from the history's energy items through ChartDataProvider and styles it with
 * ChartStyling. A null history, or any exception while building or styling, ends in the "waiting
 * for data" placeholder.
 */
package com.quatefen.solarapp.android.adapter.home.cards.items

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.core.extension.error

import com.quatefen.solarapp.android.databinding.ItemHistoryBinding
import com.quatefen.solarapp.android.extension.getContext
import com.quatefen.solarapp.android.features.bottom_navigation.history.chart.ChartDataProvider
import com.quatefen.solarapp.android.features.bottom_navigation.history.chart.ChartStyling
import com.quatefen.solarapp.theme.R

import common.model.history.ApiHistoryData
import common.model.history.HistoryDataItems

class HistoryItem(
    private val binding: ItemHistoryBinding,
    private val chartDataProvider: ChartDataProvider
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Clears the chart first, so a recycled holder does not keep showing an earlier card's chart
     * under the placeholder text.
     */
    private fun showEmpty() {
        binding.chart.clear()

        binding.chart.setNoDataTextColor(ContextCompat.getColor(getContext(), R.color.grey_light))
        binding.chart.setNoDataText(getContext().getString(app.core.R.string.waiting_for_data))
    }

    fun bind(data: ApiHistoryData?, animate: Boolean) {
        binding.title.setText(app.core.R.string.history)

        if (data != null) {
            try {
                // The state-of-charge series is switched off both when building the data and when
                // styling the chart.
                val chartData = chartDataProvider.getDay(
                    getContext(),
                    HistoryDataItems.Day(data.energyItems, null),
                    showSoc = false
                )
                ChartStyling.applyStyle(
                    binding.chart,
                    false,
                    chartData,
                    R.integer.chart_labels_small_size,
                    showSoc = false
                )
                // Returning here skips showEmpty; only the null path and the exception path reach
                // it.
                return
            } catch (e: Exception) {
                // The error is logged, and control then falls through to showEmpty below.
                error("Error showing history card.", e)
            }
        }

        showEmpty()
    }
}
