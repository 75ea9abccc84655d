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
import com.quatefen.solarapp.android.widget.simulation.SimulationSingleton
import common.api.Api
import common.model.history.CalendarSelection
import common.model.history.HistoryDataItems
import common.repository.DataSources
import common.repository.NetworkRepository
import common.repository.PlantsRepository
import common.repository.SimulationRepository
import common.repository.UserRepository
import common.repository.signedInClient
import common.restApi.data.client.DataClient
import common.restApi.plant.client.PlantClient
import common.restApi.user.client.UserClient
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

    private val server = StubServer().start()

    @After
    fun stopServer() {
        System.clearProperty("solarapp.serverUrl")
        server.stop()
    }

    @Test
    fun aDayOfAPlantWithBatteryShowsItsChargeAndOffersNoSimulation() {
        val settings = AppSettings(RuntimeEnvironment.getApplication(), answering(ConfigInterface::class.java, "getDefaultPlantId" to ""))
        settings.defaultPlantId = "1"
        val client = signedInClient(server, "owner@example.com", "owner-secret")
        val cache = PlantsCache(settings, PlantsRepository(UserRepository(UserClient(client, Config.urlApiUserInfo)), PlantClient(client)))
        runBlocking { cache.loadInitialPlants() }
        val viewModel = HistoryViewModel(
            NetworkRepository(DataClient(client), DataSources(PlantClient(client))),
            SimulationRepository(Api()), SimulationSingleton(), settings, cache
        )

        val yesterday = HistorySelection(CalendarSelection.Day, LocalDate.now().minusDays(1))
        viewModel.load(yesterday)
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.data.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val data: HistoryData = (viewModel.data.value as DataResponse.Success).value
        assertEquals(yesterday, data.historySelection)
        assertTrue(data.generationData.totalGeneration > 0)
        val day = data.historyDataItems as HistoryDataItems.Day
        assertTrue(day.items.isNotEmpty() && day.stateOfCharge != null)
        assertTrue(data.isSocAvailable)
        assertFalse(data.isBatterySimulationAvailable)
    }
}
