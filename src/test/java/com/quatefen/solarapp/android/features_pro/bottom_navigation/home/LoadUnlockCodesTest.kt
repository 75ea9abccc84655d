/*
 * Signs in on the Pro home through AppDriver and clicks the grid's unlock-codes button. It then
 * waits for the activity's optionCodesViewModel to hold a Success list. That list must carry the
 * same serial numbers as the server's optionCodes.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.state.UiState
import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.AppDriver
import com.quatefen.solarapp.android.R
import common.model.plenticoins.response.OptionCodes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** "Unlock codes" on the Pro home grid loads the codes of every device the installer sees. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "de")
class LoadUnlockCodesTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    @Test
    fun theCodesOfEachDeviceAreLoaded() {
        val main = driver.proHome()
        // The third button of the grid
        driver.waitFor("the grid") { main.findViewById<RecyclerView>(R.id.recyclerViewButtons)?.findViewHolderForAdapterPosition(2) }
            .itemView.findViewById<View>(R.id.element)!!.performClick()
        // The lambda stays null until the state is Success with a list. filterIsInstance then
        // keeps only OptionCodes items.
        val codes = driver.waitFor("the codes") { ((main.optionCodesViewModel.state.value as? UiState.Success<*>)?.data as? List<*>)?.filterIsInstance<OptionCodes>() }
        // The server's data is read while holding its lock.
        val serials = synchronized(driver.server.data) { driver.server.data.optionCodes.map { it.serialNumber }.toSet() }
        // Comparing sets means order and duplicate serials do not affect the result.
        assertEquals(serials, codes.map { it.serialNumber }.toSet())
    }
}
