/*
 * Shows a battery state-of-charge card: a subtitle percentage, a charging-cycle count and a power
 * gauge whose label and color depend on the direction of battery flow. updateStateOfCharge stores
 * the value and fills the subtitle and cycles, then calls updateCharge for the gauge. Null input,
 * or a value equal to the stored one, changes nothing. Direction comes from the sign of
 * totalBatteryPower, through getSocStatus and getSocStatusColor.
 */
package com.quatefen.solarapp.live_data.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.core.R
import app.core.util.toPowerPairAbsValue
import com.quatefen.solarapp.live_data.databinding.ViewPlantStateOfChargeCardBinding
import common.liveData.model.StateOfCharge

class PlantStateOfChargeCardView constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ViewPlantStateOfChargeCardBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private var stateOfCharge: StateOfCharge? = null

    /**
     * Sign picks the label: 1500 gives charge, -1500 gives discharge, and exactly 0 gives standby.
     */
    private fun getSocStatus(totalBatteryPower: Int) = when {
        totalBatteryPower > 0 -> context.getString(R.string.soc_status_charge)
        totalBatteryPower < 0 -> context.getString(R.string.soc_status_discharge)
        else -> context.getString(R.string.soc_status_standby)
    }

    /**
     * Same sign split as getSocStatus, so label and color always agree: positive is orange,
     * negative is colorPrimary, zero is soc.
     */
    private fun getSocStatusColor(totalBatteryPower: Int) = when {
        totalBatteryPower > 0 -> com.quatefen.solarapp.theme.R.color.orange
        totalBatteryPower < 0 -> com.quatefen.solarapp.theme.R.color.colorPrimary
        else -> com.quatefen.solarapp.theme.R.color.soc
    }

    private fun updateCharge(charge: StateOfCharge) {
        val totalBatteryPower = charge.totalBatteryPower
        // Only the gauge number and unit come from the converted pair. Label and color below use
        // the raw signed totalBatteryPower.
        val intPowerPair = totalBatteryPower.toPowerPairAbsValue()

        binding.charge.apply {
            setValue(intPowerPair.value)
            setMeasureUnit(intPowerPair.unit)
            updateColor(getSocStatusColor(totalBatteryPower))
            setLabel(getSocStatus(totalBatteryPower))
        }
    }

    fun updateStateOfCharge(stateOfCharge: StateOfCharge?) {
        // Null keeps what is shown. An equal value skips the text and gauge updates.
        if (stateOfCharge == null || this.stateOfCharge == stateOfCharge) return
        this.stateOfCharge = stateOfCharge
        val totalBatteryStateOfCharge = stateOfCharge.totalBatteryStateOfCharge
        // The number is shown as given, with a percent sign added; 85 becomes "85%".
        binding.textSubtitle.text = "$totalBatteryStateOfCharge%"
        binding.chargingCycles.setValue(stateOfCharge.totalBatteryCycles.toString())

        updateCharge(stateOfCharge)
    }

}
