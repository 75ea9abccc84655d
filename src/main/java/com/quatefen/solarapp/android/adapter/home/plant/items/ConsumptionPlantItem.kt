/*
 * Builds the home consumption card. It shows the period's total consumption, the plant image and
 * the info bar values, and splits the total into grid, battery and inverter shares. Each share's
 * percent and amount are taken as they are from homeConsumption, so whether they add up to 100
 * depends on that model.
 */
package com.quatefen.solarapp.android.adapter.home.plant.items

import com.quatefen.solarapp.android.databinding.ItemPlantBinding
import com.quatefen.solarapp.android.extension.getTitle
import com.quatefen.solarapp.android.widget.PercentData
import common.model.aggregated.PlantData
import kotlinx.coroutines.flow.StateFlow

class ConsumptionPlantItem(
    binding: ItemPlantBinding,
    isExpandedState: StateFlow<Boolean>,
    toggleIsExpanded: () -> Unit,
) : AbstractPlantItem(binding, isExpandedState, toggleIsExpanded) {

    override fun bind(data: PlantData) {
        val consumption = data.homeConsumption
        setTexts(app.core.R.string.home_consumption, consumption.totalConsumption, data.period.getTitle())
        setImage(data.plant)
        binding.infoBar.setData(data.infoValues)
        // The argument order fixes the slice and row order (grid, battery, solar), and each slice
        // takes the color given with it.
        setPercents(
            firstPercent = PercentData(
                com.quatefen.solarapp.theme.R.color.grid,
                consumption.gridPercents,
                app.core.R.string.from_grid,
                consumption.grid
            ),
            secondPercent = PercentData(
                com.quatefen.solarapp.theme.R.color.battery,
                consumption.batteryPercents,
                app.core.R.string.from_battery,
                consumption.battery
            ),
            thirdPercent = PercentData(
                com.quatefen.solarapp.theme.R.color.solarPanel,
                consumption.pvPercents,
                app.core.R.string.from_inverter,
                consumption.pv
            )
        )
    }
}
