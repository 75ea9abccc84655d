/*
 * Lays out two ViewPager2 carousels, inverters and batteries, each with back and next buttons, and
 * ties both adapters to the hosting activity. setAdvanced shows or hides the inverter carousel and
 * divider. In advanced mode it also hides them again while the last battery page is shown. setData
 * loads both adapters and sets their offscreen limits.
 */
package com.quatefen.solarapp.android.widget.simulation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import app.core.extension.setVisible
import com.quatefen.solarapp.android.databinding.WidgetSimulationBinding
import common.repository.SimulationData
import dagger.hilt.android.internal.managers.FragmentComponentManager

class SimulationWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private val binding: WidgetSimulationBinding
    private val invertersAdapter: InvertersPagesAdapter
    private val batteriesAdapter: BatteriesPagesAdapter
    private var advancedBatteriesChangeListener: ViewPager2.OnPageChangeCallback

    init {
        binding = WidgetSimulationBinding.inflate(LayoutInflater.from(context), this, true)
        // The context must lead to an AppCompatActivity, or this cast throws.
        val activity = FragmentComponentManager.findActivity(context) as AppCompatActivity
        invertersAdapter = InvertersPagesAdapter(activity)
        batteriesAdapter = BatteriesPagesAdapter(activity)
        // In advanced mode the inverters are hidden while the last battery page is shown
        advancedBatteriesChangeListener = object: ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // With three battery pages, positions 0 and 1 give true and position 2 gives
                // false.
                binding.inverters.
                    setVisible(position < batteriesAdapter.itemCount - 1)
                binding.divider.
                    setVisible(position < batteriesAdapter.itemCount - 1)
            }
        }
        binding.inverters.adapter = invertersAdapter
        binding.inverters.registerNavigationButtons(binding.backInverters, binding.nextInverters)
        binding.batteries.adapter = batteriesAdapter
        binding.batteries.registerNavigationButtons(binding.backBatteries, binding.nextBatteries)
    }

    fun setAdvanced(advanced: Boolean) = binding.run {
        if (advanced) {
            // Registered only while advanced, so in basic mode scrolling never changes the
            // inverters' visibility.
            batteries.registerOnPageChangeCallback(advancedBatteriesChangeListener)
        } else {
            batteries.unregisterOnPageChangeCallback(advancedBatteriesChangeListener)
        }
        // Takes effect at once; the callback above only acts on the next scroll.
        inverters.setVisible(advanced)
        divider.setVisible(advanced)
        batteriesAdapter.setAdvanced(advanced)
    }

    fun setData(simulationData: SimulationData) {
        invertersAdapter.setData(simulationData.inverters)
        batteriesAdapter.setData(simulationData.batteries)
        // ViewPager2 rejects a limit of 0, so an empty list still gets 1. Otherwise every page
        // stays loaded, which keeps each page's selection subscription alive.
        binding.inverters.offscreenPageLimit = simulationData.inverters.size.coerceAtLeast(1)
        binding.batteries.offscreenPageLimit = simulationData.batteries.size.coerceAtLeast(1)
    }
}
