/*
 * Shows one day's weather card and a ring chart that splits consumption between solar and the
 * grid. setData binds the WeatherData to the layout, then rebuilds the chart. The chart appears
 * only when hasEstimation is true. The solar slice always comes first, and the grid slice second.
 */
package com.quatefen.solarapp.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.WidgetWeatherBinding

class Weather : LinearLayout {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    private val binding: WidgetWeatherBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.widget_weather, this, true
    )


    private fun setupChart(data: WeatherData) {

        val entries = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()

        // The solar slice is added before the hasEstimation check, but it is drawn only in the
        // estimation branch.
        entries.add(PieEntry(data.pvConsumption))
        colors.add(ContextCompat.getColor(context, com.quatefen.solarapp.theme.R.color.solarPanel))

        // The slices are sized relative to each other: pv 3 and net 1 give a 75/25 split of the
        // ring.
        if (data.hasEstimation) {
            // With no consumption at all, show a full grid slice instead of an empty chart
            if (data.netConsumption == 0f && data.pvConsumption == 0f)
                entries.add(PieEntry(1f))
            else
                entries.add(PieEntry(data.netConsumption))

            colors.add(ContextCompat.getColor(context, com.quatefen.solarapp.theme.R.color.grid))


            val dataSet = PieDataSet(entries, "")
            dataSet.setDrawValues(false)
            dataSet.setColors(colors)
            dataSet.setSliceSpace(0f)

            val pieData = PieData(dataSet)
            val chart = binding.chart

            chart.legend.setEnabled(false)
            chart.description.setEnabled(false)
            chart.setTransparentCircleRadius(0f)
            chart.setHoleColor(ContextCompat.getColor(context, android.R.color.transparent))
            chart.setRotationEnabled(false)
            chart.setHighlightPerTapEnabled(false)
            chart.setDrawEntryLabels(false)
            // A hole of 90 percent of the radius leaves a thin ring, which shows the transparent
            // hole color through the middle.
            chart.setHoleRadius(90f)
            chart.setData(pieData)
            // Each setData call replays a one-second linear sweep.
            chart.animateY(1000, Easing.Linear)
            chart.visibility = View.VISIBLE
        } else {
            binding.chart.visibility = View.GONE
        }
    }

    fun setData(weatherData: WeatherData) {
        binding.data = weatherData
        setupChart(weatherData)
    }
}
