/*
 * Renders a home-screen card with the battery state-of-charge chart and the latest value in its
 * title. bind writes the title first, then builds the chart through ChartDataProvider.getSoc and
 * ChartStyling.applySocStyle. It falls back to the placeholder on null data or on any exception.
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

import common.model.aggregated.EnergyData

import kotlin.math.roundToInt

class SocItem(private val binding: ItemHistoryBinding, private val chartDataProvider: ChartDataProvider) :
    RecyclerView.ViewHolder(binding.root) {

    private fun showEmpty() {
        binding.chart.clear()

        binding.chart.setNoDataTextColor(ContextCompat.getColor(getContext(), R.color.grey_light))
        binding.chart.setNoDataText(getContext().getString(app.core.R.string.waiting_for_data))
    }

    fun bind(data: EnergyData?) {
        // Takes the last raw sample rounded to the nearest integer, e.g. 47.6 becomes "48%"; null
        // data or null or empty rawData gives 0, so the title reads 0% while the chart shows the
        // placeholder.
        val socValue = data?.rawData?.lastOrNull()?.value?.roundToInt() ?: 0
        binding.title.text = "${getContext().getString(app.core.R.string.soc)} $socValue%"

        try {
            if (data != null) {
                val chartData = chartDataProvider.getSoc(getContext(), data)

                ChartStyling.applySocStyle(
                    binding.chart,
                    false,
                    chartData,
                    R.integer.chart_labels_small_size
                )
            } else {
                showEmpty()
            }
        } catch (e: Exception) {
            // Logs the error, then resets the chart so the card ends in the placeholder state.
            error("Error showing history card.", e)
            showEmpty()
        }
    }
}
