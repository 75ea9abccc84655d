/*
 * Builds the generation card. It shows the generated total with the period title, the plant image
 * and the info bar. It works out the feed-in and self-consumption shares here as whole percents of
 * generation, and draws them as a two-slice chart.
 */
package com.quatefen.solarapp.android.adapter.home.plant.items

import com.quatefen.solarapp.android.databinding.ItemPlantBinding
import com.quatefen.solarapp.android.extension.getTitle
import com.quatefen.solarapp.android.widget.PercentData
import common.model.aggregated.PlantData
import kotlinx.coroutines.flow.StateFlow
import kotlin.math.round

class GenerationPlantItem(
    binding: ItemPlantBinding,
    isExpandedStatus: StateFlow<Boolean>,
    toggleIsExpanded: () -> Unit,
) : AbstractPlantItem(binding, isExpandedStatus, toggleIsExpanded) {

    override fun bind(data: PlantData) {
        val generation = data.homeGeneration
        val feedIn = data.feedInEnergyData.value
        val selfConsumption = data.selfConsumptionData.value

        setTexts(app.core.R.string.generation, generation.value, data.period.getTitle())
        setImage(data.plant)
        binding.infoBar.setData(data.infoValues)
        // For example, a feed-in of 3.2 out of a generation of 8.0 gives round(40.0) = 40. If
        // generation and feed-in are both 0.0, 0/0 is NaN and toInt turns it into 0.
        val firstPercent = PercentData(
            color = com.quatefen.solarapp.theme.R.color.orange,
            percent = round(feedIn * 100 / generation.value).toInt(),
            text = app.core.R.string.feed_in,
            value = feedIn
        )

        val secondPercent = PercentData(
            color = com.quatefen.solarapp.theme.R.color.solarPanel,
            percent = round(100 * selfConsumption / generation.value).toInt(),
            text = app.core.R.string.self_consumption,
            value = selfConsumption
        )

        // With no second share the chart has two slices, and self-consumption fills the third row.
        // Each percent is rounded on its own, so 33.5 and 66.5 show as 34 and 67, which add up to
        // 101.
        setPercents(firstPercent, null, secondPercent)
    }
}
