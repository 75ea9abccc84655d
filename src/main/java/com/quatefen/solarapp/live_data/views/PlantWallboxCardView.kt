/*
 * Shows a wallbox card: one Wallbox value fills PV, battery and grid percentage views, a total
 * power text and a three-slice pie chart. updateWallbox stores the value, updates the labels, then
 * calls updateChart. Null input, or a value equal to the stored one, changes nothing.
 */
package com.quatefen.solarapp.live_data.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.core.util.toPower
import com.github.mikephil.charting.data.PieEntry
import com.quatefen.solarapp.live_data.databinding.ViewPlantWallboxCardBinding
import com.quatefen.solarapp.live_data.extensions.updateChartWithDefaults
import com.quatefen.solarapp.theme.R
import common.wallbox.Wallbox

class PlantWallboxCardView constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ViewPlantWallboxCardBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * The last value drawn, compared with == in updateWallbox.
     */
    private var wallbox: Wallbox? = null

    private fun updateChart(wallbox: Wallbox) {
        // Index order must match listOfColor: PV takes solarPanel, battery takes battery, grid
        // takes grid.
        val listOfPieEntry = listOf(
            PieEntry(wallbox.pvPercentage.value.toFloat()),
            PieEntry(wallbox.batteryPercentage.value.toFloat()),
            PieEntry(wallbox.gridPercentage.value.toFloat())
        )
        val listOfColor = listOf(
            ContextCompat.getColor(context, R.color.solarPanel),
            ContextCompat.getColor(context, R.color.battery),
            ContextCompat.getColor(context, R.color.grid)
        )

        binding.pieChartWallbox.updateChartWithDefaults(listOfPieEntry, listOfColor)
    }

    fun updateWallbox(wallbox: Wallbox?) {
        // Null keeps the current display. An equal value returns before any view or chart update.
        if (wallbox == null || this.wallbox == wallbox) return
        this.wallbox = wallbox
        binding.percentWallboxBattery.updatePercentage(wallbox.batteryPercentage)
        binding.percentWallboxGrid.updatePercentage(wallbox.gridPercentage)
        binding.percentWallboxInverter.updatePercentage(wallbox.pvPercentage)
        // The total text is produced by toPower here.
        binding.textWallboxTotal.text = wallbox.total.toPower()
        updateChart(wallbox)
    }

}
