/*
 * Tests how PlantsCache chooses, stores and clears the selected plant, against a stub server
 * signed in as the owner. The cache reads the plant list through PlantsRepository and writes the
 * selection into AppSettings, where the tests check it. Details of the selected plant arrive in
 * the background, so the tests poll for them before they go on. JUnit builds a new instance for
 * each test method, so every test gets its own server, settings and cache.
 */
package app.core.plant

import app.core.AppSettings
import app.core.AppVersion
import app.core.ConfigInterface
import app.core.answering
import com.quatefen.solarapp.android.Config
import common.repository.PlantsRepository
import common.repository.UserRepository
import common.repository.signedInApi
import common.repository.signedInClient
import common.restApi.plant.client.PlantClient
import common.restApi.user.client.UserClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class PlantsCacheTest {

    private val server = StubServer().start()
    /**
     * The config answers getDefaultPlantId with an empty string, so no default plant exists unless
     * a test sets settings.defaultPlantId itself.
     */
    private val settings = AppSettings(RuntimeEnvironment.getApplication(), answering(ConfigInterface::class.java, "getDefaultPlantId" to ""))
    /**
     * One signed-in client serves both user info and plant calls; signedInApi signs the same owner
     * in again for the user repository.
     */
    private val cache = signedInClient(server, "owner@example.com", "owner-secret").let {
        PlantsCache(settings, PlantsRepository(UserRepository(UserClient(it, Config.urlApiUserInfo), signedInApi(server, "owner@example.com", "owner-secret")), PlantClient(it)))
    }

    @After
    fun stopServer() {
        // System properties are JVM-wide, so the server URL is cleared to keep it out of later
        // tests.
        System.clearProperty("solarapp.serverUrl")
        server.stop()
    }

    /** Waits (up to 10 s) until the selection's details, which load in the background, are merged in. */
    private fun awaitDetailsOf(id: String) {
        val deadline = System.currentTimeMillis() + 10_000
        // A non-empty permissionTypes list is taken as the sign that the details have been merged;
        // it is checked every 20 ms. After the 10 s deadline the loop just ends, and only the id
        // is asserted.
        while (cache.getSelectedPlant()?.permissionTypes.isNullOrEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(id, cache.getSelectedPlant()?.id)
    }

    @Test
    fun theDefaultPlantIsSelectedAndADetailedSelectionSurvivesAReload() = runBlocking {
        // The settings value "2" names the third plant in the name-ordered list below, so the test
        // can tell the default apart from the first plant.
        settings.defaultPlantId = "2"
        cache.loadInitialPlants()
        assertEquals(listOf("Barn Alpha", "Home Freiburg", "Zurich Office"), cache.plants.value.data.map { it.name })
        assertEquals("2", settings.lastSelectedPlantId)
        awaitDetailsOf("2")

        cache.selectPlant(cache.plants.value.data.single { it.name == "Zurich Office" })
        assertEquals("3", settings.lastSelectedPlantId)
        awaitDetailsOf("3")
        // After a reload the stored choice "3" is kept, not replaced by the default "2".
        cache.loadInitialPlants()
        assertEquals("3", cache.getSelectedPlant()?.id)

        cache.clearCache()
        // Clearing the cache also resets the stored selection to an empty string.
        assertEquals("", settings.lastSelectedPlantId)
    }

    @Test
    fun withoutAUsableDefaultTheFirstPlantIsTakenAndProSelectsNone() = runBlocking {
        // With no default set, the first plant by name is selected.
        cache.loadInitialPlants()
        assertEquals("Barn Alpha", cache.getSelectedPlant()?.name)

        cache.clearCache()
        // The same plants in the Pro variant lead to no selection at all.
        settings.appVersion = AppVersion.Pro
        cache.loadInitialPlants()
        assertNull(cache.getSelectedPlant())
    }
}
