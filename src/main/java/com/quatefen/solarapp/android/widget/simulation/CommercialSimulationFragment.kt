/*
 * Lets the user type a capacity and a power, and turns them into a made-up inverter and battery
 * for the simulation. Pressing calculate checks both fields, parses them as doubles and pushes the
 * pair to SimulationSingleton, the inverter first and then the battery. The singleton is injected
 * in onCreate, which runs before any click can happen.
 */
package com.quatefen.solarapp.android.widget.simulation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.core.extension.getDouble
import app.core.extension.isEmpty
import com.quatefen.solarapp.android.databinding.WidgetCommercialSimulationBinding
import com.quatefen.solarapp.android.extension.app
import app.core.R as CoreR
import common.model.Battery
import common.model.SimulationInverter
import javax.inject.Inject

class CommercialSimulationFragment : Fragment() {
    companion object {
        fun newInstance() = CommercialSimulationFragment()
    }

    @Inject
    lateinit var simulationSingleton: SimulationSingleton

    /**
     * Both parts get empty names. The battery's capacity is the entered value times 1000, its
     * maximum charging power equals the inverter power, and its efficiency is fixed at 0.9. For
     * example, entering 5 and 3 gives a battery of 5000 that charges at up to 3.
     */
    private fun simulate(capacity: Double, power: Double) {
        val inverter = SimulationInverter("", power)
        val battery = Battery("", capacity * 1000, chargingPowerMax = power, efficiency = 0.9)

        simulationSingleton.selectInverter(inverter)
        simulationSingleton.selectBattery(battery)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: WidgetCommercialSimulationBinding = DataBindingUtil
            .inflate(inflater, com.quatefen.solarapp.android.R.layout.widget_commercial_simulation, null, false)
        binding.calculate.setOnClickListener {
            // Because || short-circuits, the power field is checked only when the capacity field
            // is filled. A blank field ends the click without simulating.
            if (
                binding.capacity.isEmpty(CoreR.string.error_blank) ||
                binding.power.isEmpty(CoreR.string.error_blank)
            ) return@setOnClickListener

            val capacity = binding.capacity.getDouble()
            val power = binding.power.getDouble()

            simulate(capacity, power)
        }
        return binding.root
    }
}
