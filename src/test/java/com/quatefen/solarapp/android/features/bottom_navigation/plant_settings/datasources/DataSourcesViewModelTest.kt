/*
 * Checks the plant settings' data-source list against a StubServer, with real repositories and
 * clients signed in as the owner. The test loads plant 1 with its permissions, puts it into a
 * PlantsCache, and lets DataSourcesViewModel observe that selection. awaitItems reads the view
 * model's state while running Robolectric's main looper, until a Success list passes a predicate.
 * After one source is removed, the test waits until no entry is ACTIVE. Last, it asks the
 * repository for an unknown plant id and expects its state to end in Error.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources

import android.os.Looper
import app.core.AppSettings
import app.core.ConfigInterface
import app.core.answering
import app.core.datasource.DataSourcesRepository
import app.core.datasource.model.DataSourceItem
import app.core.plant.PlantsCache
import app.core.state.PermissionUiState
import app.core.state.UiState
import com.quatefen.solarapp.android.Config
import common.model.DevicePermissionResolver
import common.repository.DataSourceRepository
import common.repository.PlantsRepository
import common.repository.UserRepository
import common.repository.signedInApi
import common.repository.signedInClient
import common.restApi.device.DeviceStatus
import common.restApi.device.client.DeviceClient
import common.restApi.plant.PlantExpansion
import common.restApi.plant.client.PlantClient
import common.restApi.user.client.UserClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** The settings tab's data-source list: the selected plant's sources, and removing one leaves it inactive. */
@RunWith(RobolectricTestRunner::class)
class DataSourcesViewModelTest {

    private val server = StubServer().start()

    @After
    fun stopServer() {
        // The server URL property is cleared before the server stops, so its value cannot reach a
        // later test in the same JVM.
        System.clearProperty("solarapp.serverUrl")
        server.stop()
    }

    /**
     * Polls for up to 10_000 ms and idles the main looper on each round so that posted work runs.
     * It returns the first Success list that passes until. On timeout it returns the current
     * Success list, or an empty list when the state is not Success, so the caller's assertion
     * shows what was there.
     */
    private fun DataSourcesViewModel.awaitItems(until: (List<DataSourceItem>) -> Boolean): List<DataSourceItem> {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            (state.value as? UiState.Success)?.data?.takeIf(until)?.let { return it }
            // The 20 ms pause between rounds gives background work time to finish before the next
            // idle.
            Thread.sleep(20)
        }
        return (state.value as? UiState.Success)?.data.orEmpty()
    }

    @Test
    fun theSelectedPlantsSourcesAreListedAndARemovedOneTurnsInactive() {
        val client = signedInClient(server, "owner@example.com", "owner-secret")
        val plants = PlantsRepository(UserRepository(UserClient(client, Config.urlApiUserInfo), signedInApi(server, "owner@example.com", "owner-secret")), PlantClient(client))
        val settings = AppSettings(RuntimeEnvironment.getApplication(), answering(ConfigInterface::class.java, "getDefaultPlantId" to ""))
        val cache = PlantsCache(settings, plants)
        val resolver = DevicePermissionResolver()
        // The same DevicePermissionResolver instance goes to the repository and to the view model,
        // so both work from one resolver.
        val repository = DataSourcesRepository(plants, DataSourceRepository(DeviceClient(client), signedInApi(server, "owner@example.com", "owner-secret")), settings, resolver)
        val viewModel = DataSourcesViewModel(repository, cache, resolver)

        // The plant is placed in the cache before observeSelectedPlant is called, so the view
        // model finds plant 1 already selected.
        cache.selectPlant(runBlocking { plants.getPlantDetails(1, setOf(PlantExpansion.PLANT_PERMISSIONS)).dataOrNull })
        viewModel.observeSelectedPlant()
        // Waiting for a non-empty list skips any early empty Success state.
        val items = viewModel.awaitItems { it.isNotEmpty() }
        assertEquals(setOf("Plenticore Home", "Piko Garage"), items.map { it.dataSource?.name }.toSet())
        // The permission state is read only after the items have arrived, once the looper has run
        // the selection's work.
        assertEquals(PermissionUiState.CanCreate(true), viewModel.permissionUiState.value)

        viewModel.removeDataSource(items.single { it.dataSource?.name == "Plenticore Home" })
        // The wait ends when no entry is ACTIVE rather than when the list changes. The next
        // assertion expects both entries INACTIVE, so Piko Garage must be inactive as well.
        val after = viewModel.awaitItems { list -> list.none { it.dataSource?.status == DeviceStatus.ACTIVE } }
        assertEquals(listOf(DeviceStatus.INACTIVE, DeviceStatus.INACTIVE), after.map { it.dataSource?.status })

        // A plant the backend does not know ends the loading
        runBlocking { repository.getDataSources("999") }
        // getDataSources is called straight on the repository, so the Error comes from its own
        // state and not from the view model.
        assertEquals(UiState.Error, repository.state.value)
    }
}
