/*
 * Checks that remote access saved on the data source details screen is stored, and read back by a
 * second DataSourceDetailsViewModel for the same source. The test builds the plant, data source
 * and remote-access repositories on StubServer and an in-memory Room database, selects plant 1,
 * and fetches data source 1. The first view model turns remote access on with HTTPS, a hostname
 * and a port, then saves. Once the row is in the database, a fresh view model over the same
 * repositories must expose it.
 */
package com.quatefen.solarapp.plant_datasource_details

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.core.AppSettings
import app.core.ConfigInterface
import app.core.answering
import app.core.datasource.DataSourcesRepository
import app.core.ksem.KsemAccessTokenPreferences
import app.core.plant.PlantsCache
import com.google.gson.Gson
import com.quatefen.solarapp.android.Config
import com.quatefen.solarapp.android.main.DeviceNameResolver
import com.quatefen.solarapp.data.local.PlantDatabase
import com.quatefen.solarapp.data.local.remoteAccess.converters.RemoteAccessTypeConverters
import com.quatefen.solarpp.data.domain.remoteAccess.repository.RemoteAccessRepository
import common.model.DevicePermissionResolver
import common.model.datasource.DataSource
import common.remoteAccess.model.ProtocolType
import common.repository.DataSourceRepository
import common.repository.PlantsRepository
import common.repository.UserRepository
import common.repository.signedInApi
import common.repository.signedInClient
import common.restApi.device.client.DeviceClient
import common.restApi.plant.PlantExpansion
import common.restApi.plant.client.PlantClient
import common.restApi.user.client.UserClient
import common.user.QuatefenSession
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** The data source details' save: remote access stored for the user and plant, read back by a new details screen. */
@RunWith(RobolectricTestRunner::class)
class DataSourceDetailsViewModelTest {

    private val server = StubServer().start()
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PlantDatabase::class.java)
        .addTypeConverter(RemoteAccessTypeConverters(Gson()))
        .allowMainThreadQueries()
        .build()

    @After
    fun tearDown() {
        database.close()
        System.clearProperty("solarapp.serverUrl")
        server.stop()
    }

    /**
     * Returns the first non-null value, running the main looper before each check and sleeping 20
     * ms between checks. After 10 000 ms it gives up and returns null.
     */
    private fun <T> await(value: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun savedRemoteAccessIsReadBackByANewDetailsScreen() {
        val app = RuntimeEnvironment.getApplication()
        val client = signedInClient(server, "owner@example.com", "owner-secret")
        val plants = PlantsRepository(UserRepository(UserClient(client, Config.urlApiUserInfo), signedInApi(server, "owner@example.com", "owner-secret")), PlantClient(client))
        val settings = AppSettings(app, answering(ConfigInterface::class.java, "getDefaultPlantId" to ""))
        val cache = PlantsCache(settings, plants)
        cache.selectPlant(runBlocking { plants.getPlantDetails(1, setOf(PlantExpansion.DEVICES)).dataOrNull })
        // The remote-access repository is handed this session and the cache, which hold the user
        // id and the selected plant.
        val session = answering(QuatefenSession::class.java, "getUserId" to "1")
        val sourceRepository = DataSourceRepository(DeviceClient(client), signedInApi(server, "owner@example.com", "owner-secret"))
        val sources = DataSourcesRepository(plants, sourceRepository, settings, DevicePermissionResolver())
        val remoteAccess = RemoteAccessRepository(database.remoteAccessDao(), cache, session)
        val source = runBlocking { sourceRepository.getDataSourceDetails(1L) }!!
        // Each call builds a new view model with the data source passed under arg_datasource. All
        // other dependencies are shared, so a second instance reads the same database.
        fun details(of: DataSource) = DataSourceDetailsViewModel(
            session, sourceRepository, remoteAccess, KsemAccessTokenPreferences(app), DeviceNameResolver(),
            SavedStateHandle(mapOf("arg_datasource" to of)), sources,
        )

        val first = details(source)
        first.onRemoteAccessChecked(true)
        first.onProtocolChanged(ProtocolType.HTTPS)
        first.onHostnameChanged("pv.example")
        first.onPortChanged("8443")
        first.updateDataSource(source.name)
        // The value is discarded; this call only blocks until the save has written a row for the
        // source.
        await { runBlocking { remoteAccess.getRemoteAccess(source.id) } }

        val again = details(source)
        // The takeIf waits for the state to hold this source's row rather than whatever it shows
        // before loading. The !! fails the test if that never happens within the deadline.
        val stored = await { again.remoteAccess.value.takeIf { it.dataSourceId == source.id } }!!
        assertEquals(true, stored.isEnabled)
        assertEquals("pv.example", stored.protocol?.hostname)
        // The port goes in as the text "8443" and comes back as the same string.
        assertEquals("8443", stored.protocol?.port)
    }
}
