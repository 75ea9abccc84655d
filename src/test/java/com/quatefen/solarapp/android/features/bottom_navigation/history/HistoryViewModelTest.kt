/*
 * Drives HistoryViewModel against a local StubServer through the same repositories, plant cache
 * and settings the app builds, and checks the loaded history against the series the server stores.
 * Each test builds a view model with viewModel(), starts a load through loaded(), and polls the
 * view model's data until a Success for that same selection arrives. Robolectric's main looper is
 * idled between polls so that results posted to the main thread can land. Tests that reshape the
 * server's devices or series do so under a lock on server.data before the view model is built. The
 * last test skips the view model and runs the battery simulation and the monthly aggregation on
 * two hand-made items.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.history

import android.os.Looper
import app.core.AppSettings
import app.core.ConfigInterface
import app.core.answering
import app.core.plant.PlantsCache
import app.core.util.DataResponse
import com.quatefen.solarapp.android.Config
import com.quatefen.solarapp.android.features.bottom_navigation.history.model.HistoryData
import com.quatefen.solarapp.android.features.bottom_navigation.history.model.HistorySelection
import com.quatefen.solarapp.android.features.bottom_navigation.history.model.SimulationState
import com.quatefen.solarapp.android.widget.simulation.SimulationSingleton
import common.api.Api
import common.date.DateTime
import common.model.Battery
import common.model.history.CalendarSelection
import common.model.history.HistoryDataItem
import common.model.history.HistoryDataTransform
import common.model.history.HistoryDataItems
import common.repository.DataSources
import common.repository.NetworkRepository
import common.repository.PlantsRepository
import common.repository.SimulationRepository
import common.repository.UserRepository
import common.repository.signedInApi
import common.repository.signedInClient
import common.restApi.data.client.DataClient
import common.restApi.plant.client.PlantClient
import common.restApi.user.client.UserClient
import common.simulation.VBatterySimulation
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** The history tab's view model, wired as the app wires it, loading a day of the owner's plant from the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class HistoryViewModelTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own started server, and
     * stopServer stops it afterwards.
     */
    private val server = StubServer().start()

    @After
    fun stopServer() {
        // Clears this system property before stopping the server, so no later test in the same JVM
        // sees a value of it from this run.
        System.clearProperty("solarapp.serverUrl")
        server.stop()
    }

    /**
     * Polls value for up to 10 s, running the main looper's pending tasks and sleeping 20 ms
     * between tries. If the deadline passes with value still null, the final !! throws a
     * NullPointerException and fails the test.
     */
    private fun <T> waitFor(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (value() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return value()!!
    }

    /**
     * Only a Success whose historySelection equals the request counts, so a Success still held for
     * an earlier selection, such as the Day before a switch to Month, keeps the wait going rather
     * than being returned.
     */
    private fun HistoryViewModel.loaded(selection: HistorySelection): HistoryData {
        load(selection)
        return waitFor { (data.value as? DataResponse.Success)?.value?.takeIf { it.historySelection == selection } }
    }

    /**
     * The default plant id is set to "1" and the plants cache is filled from the server before the
     * view model is made. Passing simulation in lets a test keep the same SimulationSingleton and
     * select a battery on it later.
     */
    private fun viewModel(simulation: SimulationSingleton = SimulationSingleton()): HistoryViewModel {
        val settings = AppSettings(RuntimeEnvironment.getApplication(), answering(ConfigInterface::class.java, "getDefaultPlantId" to ""))
        settings.defaultPlantId = "1"
        val client = signedInClient(server, "owner@example.com", "owner-secret")
        val cache = PlantsCache(settings, PlantsRepository(UserRepository(UserClient(client, Config.urlApiUserInfo), signedInApi(server, "owner@example.com", "owner-secret")), PlantClient(client)))
        // runBlocking holds the test until the initial plant list has been loaded into the cache.
        runBlocking { cache.loadInitialPlants() }
        return HistoryViewModel(
            NetworkRepository(DataClient(client), DataSources(PlantClient(client))),
            SimulationRepository(Api()), simulation, settings, cache
        )
    }

    @Test
    fun aDayOfAPlantWithBatteryShowsItsChargeAndOffersNoSimulation() {
        val yesterday = HistorySelection(CalendarSelection.Day, LocalDate.now().minusDays(1))
        val data = viewModel().loaded(yesterday)

        assertEquals(yesterday, data.historySelection)
        assertTrue(data.generationData.totalGeneration > 0)
        // The cast fails the test if a Day selection yields any other form of HistoryDataItems.
        val day = data.historyDataItems as HistoryDataItems.Day
        assertTrue(day.items.isNotEmpty() && day.stateOfCharge != null)
        assertTrue(data.isSocAvailable)
        // With a battery reporting its state of charge, the virtual battery is not offered; the
        // third test removes the battery to get the opposite case.
        assertFalse(data.isBatterySimulationAvailable)
    }

    @Test
    fun switchingToMonthAndYearChartsTheBackendsYieldOfThatPeriod() {
        val viewModel = viewModel()
        val date = LocalDate.now().minusDays(1)
        viewModel.loaded(HistorySelection(CalendarSelection.Day, date))
        // Takes every hourly AC yield point of the inverters on devices 1 and 2 straight from the
        // server's data, to compare with what the view model charts for the month and for the
        // year.
        val stored = server.data.series.filter { it.deviceId in setOf(1L, 2L) && it.componentType == "inverter" && it.dataType == "ac_hourly_yield" }
            .flatMap { it.points.entries }
        // Each pair holds a period and a test for whether a stored point's time falls in the same
        // span as date. For Month, only points with the same year and month number count. date is
        // a Joda LocalDate, hence monthOfYear, while the stored keys use java.time's monthValue.
        for ((selection, sameSpan) in listOf<Pair<CalendarSelection, (java.time.LocalDateTime) -> Boolean>>(
            CalendarSelection.Month to { it.year == date.year && it.monthValue == date.monthOfYear },
            CalendarSelection.Year to { it.year == date.year },
        )) {
            val items = (viewModel.loaded(HistorySelection(selection, date)).historyDataItems as HistoryDataItems.AllOther).items
            // The server's total for the span and the sum of the items' ac values must agree
            // within 1.0.
            assertEquals(stored.filter { sameSpan(it.key) }.sumOf { it.value }, items.sumOf { it.ac }, 1.0)
        }
    }

    @Test
    fun aCatalogueBatterySimulatedOnAPlantWithoutBatteryCoversPartOfItsConsumption() {
        // Under the data's lock, removes each device's BATTERY components and the
        // battery-consumption series before the view model is built, so the plant loads as one
        // without a battery.
        synchronized(server.data) {
            server.data.devices.forEach { it.components.removeIf { c -> c.type == "BATTERY" } }
            server.data.series.removeIf { it.componentType == "meter::battery_consumption" }
        }
        val simulation = SimulationSingleton()
        val viewModel = viewModel(simulation)
        val real = viewModel.loaded(HistorySelection(CalendarSelection.Day, LocalDate.now().minusDays(1)))
        // Without a battery the real data shows 0 % from battery and offers the simulation.
        assertTrue(real.isBatterySimulationAvailable && real.consumptionData.fromBattery.percent == "0 %")

        // Turning the simulation on moves simulationState to On with a battery catalogue.
        // Selecting the catalogue's first battery through the shared SimulationSingleton then
        // makes the view model publish data with isVirtualBatterySelected set.
        viewModel.turnOnSimulation(true)
        val catalogue = waitFor { viewModel.simulationState.value as? SimulationState.On }
        simulation.selectBattery(catalogue.data.batteries.first().batteries.first())
        val simulated = waitFor { (viewModel.data.value as? DataResponse.Success)?.value?.takeIf { it.isVirtualBatterySelected } }
        assertTrue(simulated.consumptionData.fromBattery.percent != "0 %")
    }

    @Test
    fun wallboxEnergyIsKeptThroughTheBatterySimulationAndTheDaysOfTheMonth() {
        // One hour in milliseconds; the two items lie one hour apart.
        val hour = 3_600_000L
        val items = listOf(
            HistoryDataItem(feedIn = 12.0, dateTime = DateTime(1_780_000_000_000L), wallboxPv = 1.0, wallboxGrid = 0.5),
            HistoryDataItem(homeCoverageGrid = 6.0, dateTime = DateTime(1_780_000_000_000L + hour), wallboxPv = 2.0, wallboxBattery = 0.25),
        )
        val simulated = VBatterySimulation.simulateBatteryPower(items, null, Battery("B", 10.0, 6.0, 1.0))
        // Each simulated item's wallbox is the sum of its wallbox parts and is left unchanged by
        // the simulation: 1.0 + 0.5 = 1.5 and 2.0 + 0.25 = 2.25.
        assertEquals(listOf(1.5, 2.25), simulated.map { it.wallbox })
        // single() requires both hours to fold into one month item, whose wallbox must be exactly
        // 1.5 + 2.25 = 3.75.
        assertEquals(3.75, HistoryDataTransform.aggregateData(CalendarSelection.Month, simulated).single().wallbox, 0.0)
    }
}
