/*
 * Shows one history chart full screen from data handed over through fragment arguments.
 * newInstance stores a FullScreenChartData under a fixed key, and onCreateView reads and removes
 * it, then styles the chart, picks the legend, sets the title, wires the close button and rotates
 * the content. If the data is missing or of another type, the screen pops itself off the back
 * stack and returns the bare layout.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil

import app.core.extension.rotate
import app.core.helper.BaseFragment

import com.quatefen.solarapp.android.databinding.FullScreenChartBinding
import com.quatefen.solarapp.android.features.bottom_navigation.history.chart.ChartStyling
import com.quatefen.solarapp.android.features.bottom_navigation.history.model.HistoryCardType
import com.quatefen.solarapp.android.features.bottom_navigation.history.model.HistorySelection

import common.model.history.CalendarSelection

class FullScreenChartFragment : BaseFragment() {

    /**
     * The caller passes whether bubble data exists, so the prognosis legend follows the data's
     * contents, not the isSocEnabled flag.
     */
    private fun applyLegendStyle(socExists: Boolean, binding: FullScreenChartBinding) {
        if (socExists) {
            ChartStyling.applyPrognosisLegendStyle(requireContext(), binding.chart)
        } else {
            ChartStyling.applyDefaultLegend(binding.chart)
        }
    }

    /**
     * A null selection yields just the card name. Overall yields the name, " - " and the total
     * string. Any other selection yields the name, " - " and the date formatted with that
     * selection's titleFormat.
     */
    private fun getTitle(historyCardType: HistoryCardType, historySelection: HistorySelection?): String {
        val title = getString(historyCardType.nameResource)
        return if (historySelection == null) {
            title
        } else {
            when (historySelection.calendarSelection) {
                CalendarSelection.Overall -> getString(app.core.R.string.total)
                else -> historySelection.date.toString(historySelection.calendarSelection.titleFormat)
            }.let { "$title - $it" }
        }
    }

    private fun getData(): FullScreenChartData? {
        val arguments: Bundle? = arguments
        // A missing key or a value of another type both end up as null after the safe cast below.
        val data: Any? = arguments?.getSerializable(DATA)
        val result: FullScreenChartData? = (data as? FullScreenChartData)
        // Removing the key means any later onCreateView on this instance finds no data and closes
        // the screen.
        arguments?.remove(DATA)
        return result
    }

    private fun close() {
        // Pops the top entry of the activity's fragment manager, not of a parent fragment's
        // manager.
        requireActivity().supportFragmentManager.popBackStack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FullScreenChartBinding>(
            inflater,
            com.quatefen.solarapp.android.R.layout.full_screen_chart,
            container,
            false
        )

        val data = getData()
        if (data == null) {
            // The inflated root is still returned below, so the view is created even while the pop
            // is pending.
            close()
        } else {
            // Unlike smaller chart views, this enables touch interaction, keeps every label and
            // uses the big label size.
            ChartStyling.applyStyle(
                combinedChart = binding.chart,
                enableInteraction = true,
                chartData = data.chartData,
                labelsSize = com.quatefen.solarapp.theme.R.integer.chart_labels_big_size,
                halveLabels = false,
                showSoc = data.isSocEnabled
            )
            applyLegendStyle(data.chartData.combinedData.bubbleData != null, binding)

            binding.title = getTitle(data.historyCardType, data.historySelection)
            binding.close.setOnClickListener { close() }

            val fullScreenContent = binding.fullScreenContent
            val activity = requireActivity()
            fullScreenContent.rotate(activity, 90F)
        }

        return binding.root
    }

    companion object {
        /**
         * Shared key between newInstance, which writes the data, and getData, which reads and
         * removes it.
         */
        private const val DATA = "data"
        fun newInstance(data: FullScreenChartData): FullScreenChartFragment {
            val args = Bundle()
            args.putSerializable(DATA, data)

            val fragment = FullScreenChartFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
