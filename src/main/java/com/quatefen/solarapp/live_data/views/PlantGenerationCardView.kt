/*
 * Shows a generation card: one Generation value fills feed-in and self-consumption percentage
 * views, a total power text and a two-slice pie chart. updateGeneration stores the value, updates
 * the labels, then calls updateChart. Null input, or a value equal to the stored one, changes
 * nothing. updatePlantImage loads the plant picture on its own through PlantImageLoader.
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
import com.quatefen.solarapp.live_data.databinding.ViewPlantGenerationCardBinding
import com.quatefen.solarapp.live_data.extensions.updateChartWithDefaults
import com.quatefen.solarapp.theme.R
import common.liveData.model.Generation

class PlantGenerationCardView constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Attached to this view at inflation, so the card's content exists as soon as the constructor
     * returns.
     */
    private val binding = ViewPlantGenerationCardBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * The last value drawn, compared with == in updateGeneration to avoid redraws.
     */
    private var generation: Generation? = null

    private fun updateChart(generation: Generation) {
        // Two slices, matched by index to listOfColor: feed-in first, self-consumption second.
        val listOfPieEntry = listOf(
            PieEntry(generation.feedInPercentage.value.toFloat()),
            PieEntry(generation.selfConsumptionPercentage.value.toFloat()),
        )
        val listOfColor = listOf(
            ContextCompat.getColor(context, R.color.feedIn),
            ContextCompat.getColor(context, R.color.selfConsumption)
        )

        binding.pieChart.updateChartWithDefaults(listOfPieEntry, listOfColor)
    }

    fun updateGeneration(generation: Generation?) {
        // Null leaves the current card unchanged. A value equal to the stored one returns before
        // any view is touched.
        if (generation == null || this.generation == generation) return
        this.generation = generation
        binding.percentFeedIn.updatePercentage(generation.feedInPercentage)
        binding.percentSelfConsumption.updatePercentage(generation.selfConsumptionPercentage)
        binding.textGenerationPower.text = generation.total.toPowerFormatted()
        updateChart(generation)
    }

    fun updatePlantImage(imageUrl: String?) {
        PlantImageLoader.load(context, imageUrl, binding.imagePlant)
    }

}
