/*
 * Checks the request body that DataClient.getTimeSeriesLatest sends. The mock engine parses each
 * body into sentBodies and replies with an empty timeSeries list. The single test asks every
 * component for three data types and expects the sent dataPoints to keep only the types allowed
 * for each component, to drop a component with none left, and to rename a photovoltaic meter key.
 * ApiLevelRepository's database is a proxy that throws if used.
 */
package common.restApi.data.client

import com.quatefen.solarapp.android.Config
import com.quatefen.solarapp.common.Database
import common.repository.ApiLevelRepository
import common.repository.CredentialsRepositoryInterface
import common.restApi.HttpClientEngine
import common.restApi.RestHttpClient
import common.restApi.data.TimeSeriesEntry.DataType
import common.restApi.data.TimeSeriesLatestInput
import common.restApi.log.EventLoggerInterface
import common.user.Credentials
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.content.OutgoingContent
import io.ktor.http.headersOf
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataClientTest {

    /**
     * One entry per request, so single() below also checks that exactly one request went out.
     */
    private val sentBodies = mutableListOf<JsonObject>()

    private val client = DataClient(
        RestHttpClient(
            apiLevelRepository = ApiLevelRepository(noDatabase),
            credentialsRepository = object : CredentialsRepositoryInterface() {
                override fun getCredentials() = Credentials("token", "refresh")
                override fun refreshCredentials(): Credentials? = null
            },
            eventLogger = object : EventLoggerInterface {
                override fun logRuntimeException(runtimeException: RuntimeException) = Unit
            },
            httpClientEngine = HttpClientEngine().apply {
                engine = MockEngine { request ->
                    val text = String((request.body as OutgoingContent.ByteArrayContent).bytes())
                    sentBodies += Json.parseToJsonElement(text).jsonObject
                    // An empty timeSeries list is enough, since only the outgoing request is
                    // checked.
                    respond(
                        """{"timeSeries":[]}""",
                        headers = headersOf(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                    )
                }
            },
            restApiUrl = Config.restApiUrl,
            onUnauthorizedAction = {},
        )
    )

    @Before
    fun pointClientsAtALocalServer() {
        System.setProperty("solarapp.serverUrl", "http://localhost:8080")
    }

    @After
    fun clearServer() {
        System.clearProperty("solarapp.serverUrl")
    }

    @Test
    fun dataTypesTheMatrixDoesNotAllowAreDroppedAndPhotovoltaicKeysRenamed() = runBlocking {
        // The same three types go to every component below.
        val requested = setOf(DataType.AC_ACTIVE_POWER, DataType.STATE_OF_CHARGE, DataType.DC_POWER)

        client.getTimeSeriesLatest(
            TimeSeriesLatestInput(
                deviceIds = setOf(1L),
                dataPoints = mapOf(
                    "inverter::1" to requested,
                    "battery::1" to requested,
                    "meter::wallbox_photovoltaic_consumption" to requested,
                    "parkcontrol" to requested,
                ),
            )
        )

        // Each dataPoints value is read as a set of type names, so the order of the sent array
        // does not matter.
        val dataPoints = sentBodies.single().getValue("dataPoints").jsonObject
            .mapValues { (_, types) -> types.jsonArray.map { it.jsonPrimitive.content }.toSet() }
        // The inverter keeps only ac_active_power and the battery only state_of_charge. The
        // wallbox meter key has pv in place of photovoltaic and keeps ac_active_power.
        // parkcontrol, left with no types, is absent, and DC_POWER survives for no component.
        assertEquals(
            mapOf(
                "inverter::1" to setOf("ac_active_power"),
                "battery::1" to setOf("state_of_charge"),
                "meter::wallbox_pv_consumption" to setOf("ac_active_power"),
            ),
            dataPoints
        )
    }

    private companion object {
        /**
         * Any call on this Database throws, so database access fails the test at once.
         */
        val noDatabase = Proxy.newProxyInstance(Database::class.java.classLoader, arrayOf(Database::class.java)) { _, _, _ ->
            error("no database in these tests")
        } as Database
    }
}
