/*
 * Opens the live data tab from the Standard home and compares the shown generation with the
 * server's data. The expected value is the sum of the latest ac_active_power point of every
 * inverter series belonging to the plant the view model shows. After one new point is added per
 * series and the data is refreshed, the text must become 1234.5 times the number of series. Server
 * data is read and changed only while holding its lock.
 */
package com.quatefen.solarapp.live_data

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.core.util.toPowerFormatted
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.AppDriver
import com.quatefen.solarapp.android.main.MainActivity
import java.time.LocalDateTime
import java.time.ZoneOffset
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "de")
class LiveDataTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    /**
     * Selecting the livedata item in the bottom bar brings in LiveDataFragment, which the wait
     * returns once it is in the manager.
     */
    private fun live(): LiveDataFragment {
        val main = driver.standardHome()
        main.findViewById<BottomNavigationView>(com.quatefen.solarapp.android.R.id.bottomView)!!.selectedItemId =
            com.quatefen.solarapp.android.R.id.livedata
        return driver.waitFor("live data") { main.supportFragmentManager.fragments.filterIsInstance<LiveDataFragment>().firstOrNull() }
    }

    /**
     * Waits until the generation text is shown and equals the formatted value exactly, so an older
     * value keeps it polling.
     */
    private fun LiveDataFragment.shows(text: String) = driver.waitFor("generation $text") {
        requireView().findViewById<TextView>(R.id.textGenerationPower)?.takeIf { it.isShown && it.text == text }
    }

    @Test
    fun liveDataShowsTheLatestGenerationAndUpdatesOnRefresh() {
        val fragment = live()
        // The provider is scoped to the fragment, so the plant comes from the view model that
        // feeds the screen.
        val model = ViewModelProvider(fragment)[LiveDataViewModel::class.java]
        // plantState stays null until a plant has loaded.
        val plantId = driver.waitFor("a plant") { model.plantState.value }.id.toLong()
        val data = driver.server.data
        // The plant's inverter series are picked under the lock, so the server cannot change them
        // while the list is built.
        val inverters = synchronized(data) {
            val devices = data.devices.filter { it.plantId == plantId }.map { it.id }
            data.series.filter { it.deviceId in devices && it.componentType == "inverter" && it.dataType == "ac_active_power" }
        }
        // lastEntry takes the newest point of each series, because the points are kept ordered by
        // time.
        fragment.shows(inverters.sumOf { it.points.lastEntry().value }.toPowerFormatted())

        // The new time is one minute ahead of now in UTC, so each new point sorts after the
        // existing ones and becomes lastEntry. For example, two series give 2469.0 formatted.
        val next = LocalDateTime.now(ZoneOffset.UTC).plusMinutes(1)
        synchronized(data) { inverters.forEach { it.points[next] = 1234.5 } }
        model.refreshLiveData()
        fragment.shows((1234.5 * inverters.size).toPowerFormatted())
    }
}
