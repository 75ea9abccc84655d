/*
 * Builds the state-of-charge card directly, binds its generated binding to the card's first child,
 * and feeds it StateOfCharge values. For two batteries with powers -2000 and 500 the sum is -1500,
 * so the label shows discharge, and their charge levels 40 and 30 give the subtitle 70%. A single
 * battery at power 0 gives the standby label.
 */
package com.quatefen.solarapp.live_data

import android.view.ContextThemeWrapper
import android.widget.TextView
import app.core.R
import com.quatefen.solarapp.live_data.databinding.ViewPlantStateOfChargeCardBinding
import com.quatefen.solarapp.live_data.views.PlantStateOfChargeCardView
import common.liveData.model.BatteryData
import common.liveData.model.StateOfCharge
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlantStateOfChargeCardViewTest {

    // The cards are MaterialCardViews: they need a Material theme, as the app's activities give.
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light
    )

    @Test
    fun summedBatteryPowerSignChoosesTheStatusLabel() {
        val card = PlantStateOfChargeCardView(context)
        // The card's inflated layout is its first child, so the binding is attached to that view.
        val binding = ViewPlantStateOfChargeCardBinding.bind(card.getChildAt(0))
        // A lambda so the label is read again after each update.
        val label = { binding.charge.findViewById<TextView>(R.id.textLabel)!!.text.toString() }

        card.updateStateOfCharge(StateOfCharge(listOf(BatteryData(-2000, 40, 3), BatteryData(500, 30, 4))))
        assertEquals("70%", binding.textSubtitle.text.toString())
        assertEquals(context.getString(R.string.soc_status_discharge), label())

        // The same card is updated again, so the label must change from discharge to standby.
        card.updateStateOfCharge(StateOfCharge(listOf(BatteryData(0, 50, 1))))
        assertEquals(context.getString(R.string.soc_status_standby), label())
    }
}
