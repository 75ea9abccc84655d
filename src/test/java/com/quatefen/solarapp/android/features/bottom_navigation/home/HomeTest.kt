/*
 * Runs the whole app under Robolectric with German resources through AppDriver, opens the standard
 * home screen and checks what HomeFragment shows against the server's data. home() waits for the
 * fragment to appear. Each test then waits for the view model state or a view to reach the
 * expected content, since loading happens in the background. Tests that remove devices or make a
 * route fail do so before the home opens, or while it is loading, and touch server.data only under
 * its lock.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.home

import android.Manifest
import android.view.View
import android.widget.TextView
import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.AppDriver
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.features.weather.WeatherViewModel
import com.quatefen.solarapp.android.main.MainActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.EntryPointAccessors
import injection.module.ContextModule
import java.net.URL
import java.time.LocalDate
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "de")
class HomeTest {
    /**
     * One driver per test, closed after each test by tearDown.
     */
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    private fun home(): HomeFragment {
        val main = driver.standardHome()
        // Waits for the first HomeFragment among the activity's fragments, since it may not be
        // attached yet when standardHome returns.
        return driver.waitFor("home") { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull() }
    }

    /** Waits until the home's error view shows [message] (it may pass through other states first). */
    private fun showsError(home: HomeFragment, message: Int) = driver.waitFor(driver.app.getString(message)) {
        // The error view's inner text must be shown and hold exactly the message, so a state that
        // shows other text keeps the wait going.
        home.requireView().findViewById<View>(R.id.homeErrorView)!!.findViewById<TextView>(R.id.text)?.takeIf { it.isShown && it.text.toString() == driver.app.getString(message) }
    }

    @Test
    fun homeShowsTodaysGenerationAndConsumptionOfTheSelectedPlantFromTheTimeSeries() {
        val home = home()
        // The first entry of the home state is what the test checks, and its plant decides which
        // devices the sums below take.
        val today = driver.waitFor("today's data") { home.homeViewModel.state.value.data.firstOrNull() }
        val midnight = LocalDate.now().atStartOfDay()
        // Over all devices of that plant, sums the points of the given series from today's
        // midnight up to, but not including, the next midnight, because subMap's upper bound is
        // exclusive.
        fun stored(componentType: String, dataType: String) = synchronized(driver.server.data) {
            val devices = driver.server.data.devices.filter { it.plantId.toString() == today.plant.id }.map { it.id }
            driver.server.data.series.filter { it.deviceId in devices && it.componentType == componentType && it.dataType == dataType }
                .sumOf { s -> s.points.subMap(midnight, midnight.plusDays(1)).values.sum() }
        }
        assertEquals(stored("inverter", "ac_hourly_yield"), today.homeGeneration.rawData.sumOf { it.value }, 0.01)
        // The PV, grid and battery meters' hourly yields add up to the home's 5-minute power (the app cuts each to whole Wh).
        assertEquals(stored("meter::home_consumption", "ac_active_power") / 12, today.homeConsumption.totalConsumption, 24.0 * 3)
    }

    @Test
    fun theWeatherCardShowsTheNextThreeDaysOfThePlantsForecast() {
        val weather = ViewModelProvider(home())[WeatherViewModel::class.java]
        val days = driver.waitFor("the weather") { weather.weatherData.value.takeIf { it.isNotEmpty() } }
        // Reads the first city the server finds for Freiburg and uses its Key to fetch the
        // five-day forecast. The card must show the first three days' HoursOfSun, in the same
        // order.
        val city = Json.parseToJsonElement(URL("${driver.server.baseUrl}locations/v1/cities/search?q=Freiburg").readText()).jsonArray[0]
        val forecast = Json.parseToJsonElement(URL("${driver.server.baseUrl}forecasts/v1/daily/5day/${city.jsonObject["Key"]!!.jsonPrimitive.content}").readText())
        val sunHours = forecast.jsonObject["DailyForecasts"]!!.jsonArray.take(3).map { it.jsonObject["HoursOfSun"]!!.jsonPrimitive.double }
        assertEquals(sunHours, days.map { it.estimatedSunTimeAmount })
    }

    @Test
    fun theHomeAsksForTheNotificationPermissionAfterConsentAtStart() {
        val home = home()
        // The last permission request must have asked for POST_NOTIFICATIONS and nothing else.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(home.requireActivity()).lastRequestedPermission?.requestedPermissions?.toList())
    }

    @Test
    fun anEmptyPlantShowsTheNoDataMessage() {
        // Removing every device before the home opens leaves the selected plant with no data at
        // all.
        synchronized(driver.server.data) { driver.server.data.devices.clear() }
        showsError(home(), app.core.R.string.error_no_data)
    }

    @Test
    fun aPlantWithoutDataAfterOneWithDataShowsTheNoDataMessage() {
        val home = home()
        // The plants cache is taken from the app's Hilt graph, so selecting a plant here changes
        // the plant that the home shows.
        val plants = EntryPointAccessors.fromApplication(driver.app, ContextModule.SharedState::class.java).plantsCache()
        fun select(name: String) = plants.selectPlant(driver.waitFor(name) { plants.plants.value.data.firstOrNull { it.name == name } })
        select("Barn Alpha")
        // Waiting for the first plant's data ensures the home had data before the switch, so the
        // message that follows comes from the second plant and not from the initial load.
        driver.waitFor("Barn Alpha's data") { home.homeViewModel.state.value.data.firstOrNull()?.takeIf { it.plant.name == "Barn Alpha" } }
        select("Zurich Office")
        showsError(home, app.core.R.string.error_no_data)
    }

    @Test
    fun aBackendErrorShowsTheConnectionMessage() {
        // Adds POST /time-series to the server's failing routes before the home opens, so the
        // home's first data request meets the error.
        driver.server.failing += "POST /time-series"
        showsError(home(), app.core.R.string.error_connection)
    }
}
