/*
 * Signs in as the installer and runs device jobs through DataSourceRepository before each test. A
 * scanned device is assigned to plant 2 and comes back among the plant's data sources. Checking it
 * out sets it INACTIVE while it keeps plant id "2". For an unknown id, reading gives null and
 * checkout fails.
 */
package common.repository

import common.api.response.ApiResponse
import common.model.metadata.DataSourceMetadataType.QuatefenDeviceId
import common.restApi.device.DeviceStatus
import common.restApi.device.client.DeviceClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

/** The device jobs through DataSourceRepository against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class DataSourceRepositoryTest {

    private val server = StubServer()
    private lateinit var repository: DataSourceRepository

    @Before
    fun startServer() {
        server.start()
        repository = DataSourceRepository(
            DeviceClient(signedInClient(server, "installer@example.com", "installer-secret")),
            signedInApi(server, "installer@example.com", "installer-secret"),
        )
    }

    @After
    fun stopServer() {
        System.clearProperty("solarapp.serverUrl")
        server.stop()
    }

    @Test
    fun aScannedDeviceJoinsThePlantAndCheckingItOutOnlyDeactivatesIt() = runBlocking {
        val plant = repository.assignDataSourceScanned(2, QuatefenDeviceId("10487", "90123ABC004"))

        // single fails the test unless exactly one data source of the returned plant is named
        // "Spare inverter".
        val assigned = (plant as ApiResponse.Success).data.dataSources.single { it.name == "Spare inverter" }
        assertEquals("2", assigned.plantId)

        val checkedOut = repository.checkoutDataSource(assigned.id)
        assertEquals(DeviceStatus.INACTIVE, (checkedOut as ApiResponse.Success).data.status)
        // Re-reading the device shows that checkout left its plant assignment as it was.
        assertEquals("2", repository.getDataSourceDetails(assigned.id)?.plantId)
    }

    @Test
    fun anUnknownDeviceIsNullAndItsUpdateFailsWithoutASend() = runBlocking {
        // Id 999 names no device in the server's data.
        assertNull(repository.getDataSourceDetails(999))
        assertTrue(repository.checkoutDataSource(999) is ApiResponse.Failure)
        // No key of server.requestCounts starts with "PUT ", so the failed checkout sent no PUT to
        // the server.
        assertTrue(server.requestCounts.keys.none { it.startsWith("PUT ") })
    }
}
