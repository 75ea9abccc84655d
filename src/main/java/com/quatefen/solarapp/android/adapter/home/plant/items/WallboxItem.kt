/*
 * Builds the wallbox card. It hides the info bar, shows a fixed wallbox drawable instead of the
 * plant image, and reports the wallbox total for the period. That total is split into grid,
 * battery and inverter shares, read straight from the wallbox model.
 */
package com.quatefen.solarapp.android.adapter.home.plant.items

import com.quatefen.solarapp.android.databinding.ItemPlantBinding
import com.quatefen.solarapp.android.extension.getTitle
import com.quatefen.solarapp.android.widget.PercentData
import common.model.aggregated.PlantData
import kotlinx.coroutines.flow.StateFlow

class WallboxItem(
    binding: ItemPlantBinding,
    isExpandedStatus: StateFlow<Boolean>,
    toggleIsExpanded: () -> Unit,
) : AbstractPlantItem(binding, isExpandedStatus, toggleIsExpanded) {

    override fun bind(data: PlantData) {
        val wallbox = data.wallbox
        // Called on every bind, before the texts and the chart are set.
        disableInfoBar()
        setTexts(app.core.R.string.wallbox, wallbox.total, data.period.getTitle())
        setImage(com.quatefen.solarapp.live_data.R.drawable.ic_wallbox)
        // Percents and amounts are used as the model gives them, with no division or rounding
        // here, unlike the generation card. The order grid, battery, solar fixes the chart slice
        // order.
        setPercents(
            firstPercent = PercentData(
                color = com.quatefen.solarapp.theme.R.color.grid,
                percent = wallbox.gridPercentage.percent,
                text = app.core.R.string.from_grid,
                value = wallbox.gridPercentage.value
            ),
            secondPercent = PercentData(
                color = com.quatefen.solarapp.theme.R.color.battery,
                percent = wallbox.batteryPercentage.percent,
                text = app.core.R.string.from_battery,
                value = wallbox.batteryPercentage.value
            ),
            thirdPercent = PercentData(
                color = com.quatefen.solarapp.theme.R.color.solarPanel,
                percent = wallbox.pvPercentage.percent,
                text = app.core.R.string.from_inverter,
                value = wallbox.pvPercentage.value
            )
        )
    }
}
