/*
 * Shows a consumption card: one Consumption value fills three percentage views, a total power text
 * and a pie chart of PV, battery and grid shares. updateConsumption is the entry point. It stores
 * the value, updates the labels, then calls updateChart. A null value, or one equal to the stored
 * one, leaves the card as it was. updatePlantImage works on its own and loads the plant picture
 * through PlantImageLoader.
 */
package com.quatefen.solarapp.live_data.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.core.util.PlantImageLoader
import app.core.util.toPowerFormatted
import com.github.mikephil.charting.data.PieEntry
import com.quatefen.solarapp.live_data.databinding.ViewPlantConsumptionCardBinding
import com.quatefen.solarapp.live_data.extensions.updateChartWithDefaults
import com.quatefen.solarapp.theme.R
import common.liveData.model.Consumption

class PlantConsumptionCardView constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToParent set to true, so the layout is added as this FrameLayout's child
     * during construction, and the caller needs no addView.
     */
    private val binding = ViewPlantConsumptionCardBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * The last value drawn, kept so updateConsumption can skip a value equal to it by ==.
     */
    private var consumption: Consumption? = null

    private fun updateChart(consumption: Consumption) {
        // Entry order must match listOfColor by index: entry 0 (PV) takes solarPanel, entry 1
        // (battery) takes battery, entry 2 (grid) takes grid.
        val listOfPieEntry = listOf(
            PieEntry(consumption.pvPercentage.value.toFloat()),
            PieEntry(consumption.batteryPercentage.value.toFloat()),
            PieEntry(consumption.gridPercentage.value.toFloat())
        )
        val listOfColor = listOf(
            ContextCompat.getColor(context, R.color.solarPanel),
            ContextCompat.getColor(context, R.color.battery),
            ContextCompat.getColor(context, R.color.grid)
        )

        binding.pieChart.updateChartWithDefaults(listOfPieEntry, listOfColor)
    }

    fun updateConsumption(consumption: Consumption?) {
        // Null keeps the previous display. An equal value skips both the label updates and the
        // chart redraw.
        if (consumption == null || this.consumption == consumption) return
        this.consumption = consumption
        binding.percentBattery.updatePercentage(consumption.batteryPercentage)
        binding.percentGrid.updatePercentage(consumption.gridPercentage)
        binding.percentInverter.updatePercentage(consumption.pvPercentage)
        binding.textConsumptionPower.text = consumption.total.toPowerFormatted()
        updateChart(consumption)
    }

    fun updatePlantImage(imageUrl: String?) {
        PlantImageLoader.load(context, imageUrl, binding.imagePlant)
    }

}
