/*
 * Checks that deleting remote access from the advanced plant settings removes only the entries of
 * the plant selected in PlantsCache. The test signs in to StubServer and loads plant 1 into the
 * cache. It then stores two entries through RemoteAccessRepository into an in-memory Room
 * database: one under the selected plant and one under plant "2". After
 * PlantAdvancedSettingsViewModel's delete, it polls the repository's flow until the selected
 * plant's list is empty, then checks that plant 2 still has its entry.
 */
package com.quatefen.solarapp.plant_advanced

import android.os.Looper
import androidx.room.Room
import app.core.AppSettings
import app.core.ConfigInterface
import app.core.answering
import app.core.plant.PlantsCache
import com.google.gson.Gson
import com.quatefen.solarapp.android.Config
import com.quatefen.solarapp.data.local.PlantDatabase
import com.quatefen.solarapp.data.local.remoteAccess.converters.RemoteAccessTypeConverters
import com.quatefen.solarpp.data.domain.remoteAccess.repository.RemoteAccessRepository
import common.remoteAccess.model.ProtocolType
import common.remoteAccess.model.RemoteAccess
import common.remoteAccess.model.RemoteAccessProtocol
import common.repository.PlantsRepository
import common.repository.UserRepository
import common.repository.signedInApi
import common.repository.signedInClient
import common.restApi.plant.PlantExpansion
import common.restApi.plant.client.PlantClient
import common.restApi.user.client.UserClient
import common.user.QuatefenSession
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** The remote-access store (Room) through its repository, and "delete remote access" of the advanced settings. */
@RunWith(RobolectricTestRunner::class)
class PlantAdvancedSettingsViewModelTest {

    /**
     * Field initialisers run once per test instance, and JUnit 4 builds one instance per test
     * method, so each test gets its own server and database.
     */
    private val server = StubServer().start()
    /**
     * The database lives only in memory and is gone once closed. Main-thread queries are allowed
     * because the runBlocking reads below run on the test thread, which Robolectric treats as the
     * main thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PlantDatabase::class.java)
        .addTypeConverter(RemoteAccessTypeConverters(Gson()))
        .allowMainThreadQueries()
        .build()

    @After
    fun tearDown() {
        database.close()
        // System properties are process-wide, so this one is cleared to keep it from carrying into
        // later tests in the same JVM.
        System.clearProperty("solarapp.serverUrl")
        server.stop()
    }

    @Test
    fun deletingRemoteAccessClearsOnlyTheSelectedPlant() {
        val client = signedInClient(server, "owner@example.com", "owner-secret")
        val plants = PlantsRepository(UserRepository(UserClient(client, Config.urlApiUserInfo), signedInApi(server, "owner@example.com", "owner-secret")), PlantClient(client))
        val settings = AppSettings(RuntimeEnvironment.getApplication(), answering(ConfigInterface::class.java, "getDefaultPlantId" to ""))
        val cache = PlantsCache(settings, plants)
        cache.selectPlant(runBlocking { plants.getPlantDetails(1, setOf(PlantExpansion.DEVICES)).dataOrNull })
        val session = answering(QuatefenSession::class.java, "getUserId" to "7")
        val repository = RemoteAccessRepository(database.remoteAccessDao(), cache, session)
        val access = RemoteAccess(isEnabled = true, dataSourceId = 3, dataSourceName = "Inverter", protocol = RemoteAccessProtocol(ProtocolType.HTTPS, hostname = "pv.example"))
        runBlocking {
            repository.updateRemoteAccess(access)
            // The copy changes id and dataSourceId and names plant "2" explicitly, so it is a
            // second row that the delete must leave in place.
            repository.updateRemoteAccess(access.copy(id = 2, dataSourceId = 4), plantId = "2")
        }
        assertEquals("pv.example", runBlocking { repository.getRemoteAccess(3) }?.protocol?.hostname)

        // The delete runs asynchronously, so the loop below polls for its effect. With a 10 000 ms
        // deadline and 20 ms sleeps it makes at most about 500 checks. On timeout it simply ends,
        // and the assertions that follow fail.
        PlantAdvancedSettingsViewModel(repository).deleteSelectedPlantRemoteAccess()
        val deadline = System.currentTimeMillis() + 10_000
        while (runBlocking { repository.getPlantRemoteAccess().first() }.isNotEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(emptyList<RemoteAccess>(), runBlocking { repository.getPlantRemoteAccess().first() })
        assertEquals(listOf(4L), runBlocking { repository.getPlantRemoteAccess(plantId = "2").first() }.map { it.dataSourceId })
    }
}
