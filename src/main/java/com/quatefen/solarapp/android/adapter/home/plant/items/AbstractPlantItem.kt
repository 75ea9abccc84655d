/*
 * Base holder for a plant card. Subclasses fill it in bind through protected helpers that set the
 * title texts, the image, three percentage rows and a ring chart. At construction it sends chevron
 * clicks to the toggle callback. It also hands the shared expanded flag, mapped to expand, to
 * FlowObserver under the binding's lifecycle owner, so the info bar opens or closes when the flag
 * changes. The binding must already carry a lifecycle owner when the holder is built.
 */
package com.quatefen.solarapp.android.adapter.home.plant.items

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.core.extension.FlowObserver
import app.core.util.PlantImageLoader
import app.core.util.toEnergy
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.quatefen.solarapp.android.databinding.ItemPlantBinding
import com.quatefen.solarapp.android.widget.PercentData
import common.model.Plant
import common.model.aggregated.PlantData
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach

abstract class AbstractPlantItem(
    val binding: ItemPlantBinding,
    isExpandedState: StateFlow<Boolean>,
    toggleIsExpanded: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // set onclick listener to change boolean state to its opposite to open or close infoBar
        binding.chevron.setOnClickListener { toggleIsExpanded() }

        // if isExpanded is false then we start to collapse after it is opened
        // it is true, we start to open it
        val job = isExpandedState.onEach(::expand)
        // The !! throws if no lifecycle owner was set on the binding before construction;
        // PlantDataAdapter sets it in onCreateViewHolder.
        FlowObserver(binding.lifecycleOwner!!, job)
    }

    abstract fun bind(data: PlantData)

    /**
     * Kotlin initializes this after the init block above, in declaration order, so code run from
     * init must not read it.
     */
    protected val context: Context = itemView.context

    /**
     * Takes a drawable resource id; the overload below loads the plant's image URL into the same
     * view.
     */
    protected fun setImage(draw: Int) {
        PlantImageLoader.load(context, draw, binding.image)
    }

    protected fun setImage(plant: Plant) {
        PlantImageLoader.load(context, plant.imageUrl, binding.image)
    }

    /**
     * Used by cards that have no info values to show, such as WallboxItem, which calls it on every
     * bind.
     */
    fun disableInfoBar() {
        binding.infoBar.disableInfoBar()
    }

    private fun expand(isExpanded: Boolean) {
        expandView(binding.infoBar, isExpanded)
    }

    private fun expandView(view: View, isExpanded: Boolean) {
        // If the visibility already matches the requested state, nothing happens, so the chevron
        // animates only on a real change and a repeated value does not spin it again.
        if ((view.visibility == View.VISIBLE) == isExpanded) return
        if (isExpanded) {
            ObjectAnimator.ofFloat(binding.chevron, "rotation", 0f, 180f).start()
            view.visibility = View.VISIBLE
        } else {
            ObjectAnimator.ofFloat(binding.chevron, "rotation", 180f, 0f).start()
            // GONE rather than INVISIBLE, so a collapsed info bar takes no space in the card.
            view.visibility = View.GONE
        }
    }

    /**
     * The second share is optional. When it is null, the chart gets no middle slice, and the null
     * is still passed to secondPercent.setData.
     */
    protected fun setPercents(
        firstPercent: PercentData,
        secondPercent: PercentData?,
        thirdPercent: PercentData,
    ) {
        binding.firstPercent.setData(firstPercent)
        binding.secondPercent.setData(secondPercent)
        binding.thirdPercent.setData(thirdPercent)
        setupChart(firstPercent, secondPercent, thirdPercent)
    }

    private fun setupChart(
        firstPercent: PercentData,
        secondPercent: PercentData?,
        thirdPercent: PercentData,
    ) {
        // Entries and colors are filled in step, so the color at index i colors slice i. The order
        // is first, then the optional second, then third, which gives two or three slices.
        val entries = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()

        entries.add(PieEntry(firstPercent.percent.toFloat()))
        colors.add(ContextCompat.getColor(context, firstPercent.color))
        secondPercent?.let {
            entries.add(PieEntry(it.percent.toFloat()))
            colors.add(ContextCompat.getColor(context, it.color))
        }
        entries.add(PieEntry(thirdPercent.percent.toFloat()))
        colors.add(ContextCompat.getColor(context, thirdPercent.color))

        // The label is empty and values are not drawn, because the legend, description and entry
        // labels are all switched off below.
        val dataSet = PieDataSet(entries, "")
        dataSet.setDrawValues(false)
        dataSet.setColors(colors)
        dataSet.setSliceSpace(0f)
        val pieData = PieData(dataSet)

        binding.chart.setHardwareAccelerationEnabled(true)
        binding.chart.legend.setEnabled(false)
        binding.chart.description.setEnabled(false)
        binding.chart.setTransparentCircleRadius(0f)
        binding.chart.setHoleColor(ContextCompat.getColor(context, android.R.color.transparent))
        binding.chart.setRotationEnabled(false)
        binding.chart.setHighlightPerTapEnabled(false)
        binding.chart.setDrawEntryLabels(false)
        // MPAndroidChart takes the hole radius as a percent of the chart radius, so 92 leaves a
        // thin ring.
        binding.chart.setHoleRadius(92f)
        binding.chart.setData(pieData)
        // Runs on every setPercents call, so each bind replays a 1000 ms linear fill of the ring.
        binding.chart.animateY(1000, Easing.Linear)
    }

    /**
     * Title and subtitle are string resources, while the middle value is a number formatted by
     * toEnergy.
     */
    protected fun setTexts(
        @StringRes title: Int,
        value: Double,
        @StringRes subtitle: Int,
    ) {
        binding.title.setText(title)
        binding.subtitleLeft.text = value.toEnergy()
        binding.subtitleRight.setText(subtitle)
    }
}
