/*
 * Fetches the simulation catalogue through SimulationRepository, takes its first battery page, and
 * hosts BatteriesPageFragment for that page in a plain AppCompatActivity. Tapping the second row
 * must make that battery the selectedBattery of the simulation singleton obtained through the Hilt
 * entry point. The driver is used for its app and for idling.
 */
package com.quatefen.solarapp.android.widget.simulation

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.quatefen.solarapp.android.AppDriver
import com.quatefen.solarapp.android.R
import common.api.Api
import common.repository.SimulationRepository
import dagger.hilt.android.EntryPointAccessors
import injection.module.ContextModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A batteries page (hand-held graph) built from the backend's catalogue and the history's selection (Hilt graph). */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.quatefen.solarapp.android.App::class, qualifiers = "de")
class BatteriesPageFragmentTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    @Test
    fun aBatteryTappedOnAPageIsTheHistorysSelection() {
        // get() is a suspend call, so runBlocking waits for the catalogue. The !! fails the test
        // if nothing came back.
        val page = runBlocking { SimulationRepository(Api()).get() }!!.batteries.first()
        val history = EntryPointAccessors.fromApplication(driver.app, ContextModule.SharedState::class.java).simulationSingleton()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup() so the fragment's views inflate with AppTheme.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // commitNow adds the fragment synchronously, so its list can be looked up on the next
        // line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, BatteriesPageFragment.newInstance(page)).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.list)!!
        // The list is measured and laid out by hand at 1080×1920. Without this no holders are
        // created and findViewHolderForAdapterPosition(1) returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        driver.idle()

        (list.findViewHolderForAdapterPosition(1)!!.itemView as android.view.ViewGroup).getChildAt(0).performClick()

        // Checks that the catalogue puts this battery at index 1, so the tapped row is the
        // expected one.
        assertEquals("BYD HVS 7.7", page.batteries[1].name)
        assertEquals(page.batteries[1], history.selectedBattery)
    }
}
