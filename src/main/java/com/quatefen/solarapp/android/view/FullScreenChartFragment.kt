/*
 * Shows one history chart full screen, turned 90 degrees, under a title built from the card type
 * and the selected period. newInstance stores a FullScreenChartData in the arguments, and
 * onCreateView takes it out exactly once and styles the chart with large labels. If no data is
 * found, the fragment pops itself and returns the empty layout.
 */
package com.quatefen.solarapp.android.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.core.extension.rotate
import app.core.helper.BaseFragment
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.adapter.history.HistoryCardType
import com.quatefen.solarapp.android.chart.ChartStyling
import com.quatefen.solarapp.android.databinding.FullScreenChartBinding
import com.quatefen.solarapp.android.models.history.HistorySelection
import common.model.history.CalendarSelection

class FullScreenChartFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding =
                DataBindingUtil.inflate(
                        inflater,
                        R.layout.full_screen_chart,
                        container,
                        false
                ) as
                        FullScreenChartBinding

        // getData removes the entry it reads, so a recreated view finds nothing and closes the
        // screen instead of drawing an empty chart.
        val data =
                getData()
                        ?: run {
                            close()
                            return@onCreateView binding.root
                        }
        ChartStyling.applyStyle(
            binding.chart,
            true,
            data.chartData,
            R.integer.chart_labels_big_size,
            false
        )
        // Bubble data is taken as the sign of a prognosis chart, which gets its own legend; every
        // other chart gets the default legend.
        if (data.chartData.combinedData.bubbleData != null)
                ChartStyling.applyPrognosisLegendStyle(requireContext(), binding.chart)
        else ChartStyling.applyDefaultLegend(binding.chart)
        binding.title = getTitle(data.historyCardType, data.historySelection)
        binding.close.setOnClickListener { close() }

        // Rotating the content by 90 degrees shows the chart sideways across the screen.
        binding.fullScreenContent.rotate(requireActivity(), 90f)

        return binding.root
    }

    // The data is removed from the arguments so it is read only once.
    private fun getData(): FullScreenChartData? {
        val result = arguments?.getSerializable(DATA) as? FullScreenChartData
        arguments?.remove(DATA)
        return result
    }

    /**
     * A null selection gives just the card name. Overall gives "name - " plus the overall string,
     * and any other selection gives "name - " plus the date formatted with that selection's
     * titleFormat.
     */
    private fun getTitle(
        cardType: HistoryCardType,
        historySelection: HistorySelection?
    ): String {
        val name = getString(cardType.nameResource)
        if (historySelection == null) return name
        val period =
                when (historySelection.calendarSelection) {
                    CalendarSelection.Overall -> getString(R.string.overall)
                    else -> {
                        historySelection.date.toString(
                                historySelection.calendarSelection.titleFormat
                        )
                    }
                }

        return "$name - $period"
    }

    /**
     * This pops the activity's latest back stack entry rather than removing this fragment by
     * reference.
     */
    private fun close() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    companion object {

        private const val DATA = "data"

        fun newInstance(data: FullScreenChartData) =
                FullScreenChartFragment().apply {
                    val bundle = Bundle()
                    bundle.putSerializable(DATA, data)
                    arguments = bundle
                }
    }
}
