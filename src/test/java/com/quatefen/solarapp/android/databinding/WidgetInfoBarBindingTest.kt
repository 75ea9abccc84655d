/*
 * Shows when the info bar binding hands its values to the included value widgets: either on the
 * next main-looper pass or through executePendingBindings, not at once. It also checks that the
 * autarky widget's label comes from the core string resource.
 */
package com.quatefen.solarapp.android.databinding

import android.os.Looper
import android.view.LayoutInflater
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetInfoBarBindingTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun valuesReachTheIncludedValueWidgetsOnTheNextPass() {
        val binding = WidgetInfoBarBinding.inflate(LayoutInflater.from(context))
        binding.autarky = "42 %"
        binding.moneyEarned = "12 EUR"
        // Right after the setter runs, the included widget still shows no value.
        assertEquals("", binding.widgetAutarky.valueView.text.toString())

        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("42 %", binding.widgetAutarky.valueView.text.toString())
        assertEquals("12 EUR", binding.widgetMoneyEarned.valueView.text.toString())
        assertEquals(context.getString(app.core.R.string.autarky), binding.widgetAutarky.labelView.text.toString())

        // executePendingBindings applies a change at once, without idling the looper.
        binding.autarky = "50 %"
        binding.executePendingBindings()
        assertEquals("50 %", binding.widgetAutarky.valueView.text.toString())
    }
}
