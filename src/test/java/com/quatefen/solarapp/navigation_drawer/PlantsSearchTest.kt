/*
 * Wires PlantsSearch to a StubServer through a signed-in client, a UserRepository and a
 * PlantClient, with settings built from a config made by answering. The page size is 2 over three
 * seeded plants. The first load gives two names in name order, loadMorePlants adds the third and
 * reports no next page, and a new query replaces the list with the matches only.
 */
package com.quatefen.solarapp.navigation_drawer

import app.core.AppSettings
import app.core.ConfigInterface
import app.core.answering
import app.core.plant.PlantsState
import com.quatefen.solarapp.android.Config
import com.quatefen.solarapp.navigation_drawer.plants_list.PlantsSearch
import common.repository.PlantsRepository
import common.repository.UserRepository
import common.repository.signedInApi
import common.repository.signedInClient
import common.restApi.plant.client.PlantClient
import common.restApi.user.client.UserClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StubServer

/** The drawer's plant search: pages by the page-size setting in name order, filters by name, and stops at the last page. */
@RunWith(RobolectricTestRunner::class)
class PlantsSearchTest {

    /**
     * The server starts when the test instance is built and is stopped after each test.
     */
    private val server = StubServer().start()
    private val settings = AppSettings(RuntimeEnvironment.getApplication(), answering(ConfigInterface::class.java, "getDefaultPlantId" to ""))
    private val search = signedInClient(server, "owner@example.com", "owner-secret").let {
        PlantsSearch(settings, PlantsRepository(UserRepository(UserClient(it, Config.urlApiUserInfo), signedInApi(server, "owner@example.com", "owner-secret")), PlantClient(it)))
    }

    @After
    fun stopServer() {
        // Clears the solarapp.serverUrl property so this server's address does not carry into
        // other tests.
        System.clearProperty("solarapp.serverUrl")
        server.stop()
    }

    @Test
    fun pagesInNameOrderAndFiltersByName() = runBlocking {
        // The page size is read from the settings, so two results come back per load.
        settings.maxPlantsResults = 2
        search.loadPlants(searchQuery = null)
        assertEquals(listOf("Barn Alpha", "Home Freiburg"), search.searchPlants.value.data.map { it.name })

        search.loadMorePlants(searchQuery = null)
        assertEquals(listOf("Barn Alpha", "Home Freiburg", "Zurich Office"), search.searchPlants.value.data.map { it.name })
        // Three plants in total, so the second page ends the list.
        assertEquals(false, search.searchPlants.value.hasNextPage)
        assertEquals(PlantsState.Success, search.searchState.value)

        // loadPlants starts over with the query instead of appending to the earlier pages.
        search.loadPlants(searchQuery = "Zurich")
        assertEquals(listOf("Zurich Office"), search.searchPlants.value.data.map { it.name })
    }
}
