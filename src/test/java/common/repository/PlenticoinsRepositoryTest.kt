/*
 * Builds a PlenticoinsRepository over a PlentyCoinClient whose MockEngine records each request and
 * hands it to the test's handler. The client gets fixed credentials and a Database proxy that
 * throws on any call. The card-code test splits one answer into added, failed and already-used
 * codes, and a 500 answer gives no codes. The balance test reads 42, then expects a 500 answer's
 * message as a Failure.
 */
package common.repository

import com.quatefen.solarapp.android.Config
import com.quatefen.solarapp.common.Database
import common.api.response.ApiResponse
import common.api.response.ApiResponseError
import common.api.response.ApiResponseErrorCode
import common.model.PlenticoinCardCode
import common.model.plenticoins.Plenticoins
import common.restApi.HttpClientEngine
import common.restApi.PlentyCoinClient
import common.restApi.log.EventLoggerInterface
import common.user.Credentials
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.MockRequestHandler
import io.ktor.client.engine.mock.respond
import io.ktor.client.engine.mock.toByteArray
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.headersOf
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlenticoinsRepositoryTest {

    /**
     * Each request is recorded as "METHOD url body".
     */
    private val requests = mutableListOf<String>()
    /**
     * The JSON answers carry Content-Type application/json.
     */
    private val json = headersOf(HttpHeaders.ContentType, "application/json")

    private fun repository(handler: MockRequestHandler) = PlenticoinsRepository(
        PlentyCoinClient(
            apiLevelRepository = ApiLevelRepository(noDatabase),
            credentialsRepository = object : CredentialsRepositoryInterface() {
                // The credentials are fixed, and refreshCredentials gives null.
                override fun getCredentials() = Credentials("token", "refresh")
                override fun refreshCredentials(): Credentials? = null
            },
            eventLogger = object : EventLoggerInterface {},
            httpClientEngine = HttpClientEngine().apply {
                engine = MockEngine { request ->
                    requests += "${request.method.value} ${request.url} ${String(request.body.toByteArray())}"
                    handler(request)
                }
            },
            plentyCoinApiUrl = Config.restApiUrl,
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
    fun eachCardCodeIsReportedAsAddedFailedOrAlreadyUsed() = runBlocking {
        val repository = repository {
            // Code A succeeds, B fails with INVALID, and C was already used.
            respond("""{"success":["A"],"error":[{"code":"B","error":"INVALID"}],"alreadyUsed":["C"]}""", headers = json)
        }

        val result = repository.addPlenticoinCardCodes(listOf("A", "B", "C"))

        // All codes go in one POST to plentiCardCodes as a JSON "codes" array, in the order given.
        assertEquals(listOf("""POST http://localhost:8080/plentiCardCodes {"codes":["A","B","C"]}"""), requests)
        // A code from success is valid; one from error carries its error code; one from
        // alreadyUsed is marked used.
        assertEquals(
            listOf(
                PlenticoinCardCode("A", isValid = true, hasError = false, errorCode = null, isUsed = false),
                PlenticoinCardCode("B", isValid = false, hasError = true, errorCode = "INVALID", isUsed = false),
                PlenticoinCardCode("C", isValid = false, hasError = false, errorCode = null, isUsed = true),
            ),
            result
        )
    }

    @Test
    fun aRejectedCardRequestGivesNoCodes() = runBlocking {
        // A 500 answer gives an empty list here, not a Failure.
        val repository = repository { respond("""{"statusCode":500,"message":"down"}""", HttpStatusCode.InternalServerError, json) }

        assertEquals(emptyList<PlenticoinCardCode>(), repository.addPlenticoinCardCodes(listOf("A")))
    }

    @Test
    fun theBalanceIsReadAndAServerErrorIsReported() = runBlocking {
        // The handler reads this variable on each request, so one repository answers 200 and then
        // 500.
        var status = HttpStatusCode.OK
        val repository = repository {
            if (status == HttpStatusCode.OK) respond("42", headers = json)
            else respond("""{"statusCode":500,"message":"down"}""", status, json)
        }

        // The plain body "42" becomes a Plenticoins balance of 42.
        assertEquals(ApiResponse.Success(Plenticoins(42)), repository.getPlenticoins())
        status = HttpStatusCode.InternalServerError
        assertEquals(
            listOf(ApiResponseError("down", ApiResponseErrorCode.UNKNOWN)),
            (repository.getPlenticoins() as ApiResponse.Failure).errors
        )
        // Only the first request, the GET, is checked.
        assertEquals("GET http://localhost:8080/plenticoins ", requests[0])
    }

    private companion object {
        /**
         * java.lang.reflect.Proxy can implement Database because Database is an interface. Any
         * call on it throws IllegalStateException with this message.
         */
        val noDatabase = Proxy.newProxyInstance(Database::class.java.classLoader, arrayOf(Database::class.java)) { _, _, _ ->
            error("no database in these tests")
        } as Database
    }
}
