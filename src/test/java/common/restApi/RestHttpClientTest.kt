/*
 * Tests RestHttpClient on a Ktor MockEngine that records each request's URL and Authorization
 * header, with an event logger and a logout callback that count what the client reports. The tests
 * cover retrying a 401 with refreshed tokens, logging out when no refresh is possible, the
 * in-memory cache of GETs under Cache-Control max-age, and how 404 and other error replies become
 * failures, HTTP errors or exceptions. ApiLevelRepository gets a Database proxy that throws on any
 * call.
 */
package common.restApi

import com.quatefen.solarapp.android.Config
import com.quatefen.solarapp.common.Database
import common.api.response.ApiResponse
import common.api.response.ApiResponseError
import common.api.response.ApiResponseErrorCode
import common.api.response.HttpErrorBody
import common.repository.ApiLevelRepository
import common.repository.CredentialsRepositoryInterface
import common.restApi.log.EventLoggerInterface
import common.user.Credentials
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.MockRequestHandler
import io.ktor.client.engine.mock.respond
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.header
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
class RestHttpClientTest {

    /**
     * Each entry is the URL and the Authorization header, so the tests can see which token each
     * attempt carried.
     */
    private val requests = mutableListOf<String>()
    private val loggedErrors = mutableListOf<RuntimeException>()
    /**
     * Counts calls to onUnauthorizedAction.
     */
    private var logouts = 0

    /**
     * Always hands out the old token; refreshCredentials returns the given credentials, which may
     * be null, and counts how often it was called.
     */
    private class FakeCredentials(private val refreshed: Credentials?) : CredentialsRepositoryInterface() {
        var refreshes = 0
        override fun getCredentials() = Credentials("old", "refresh")
        override fun refreshCredentials(): Credentials? = refreshed.also { refreshes++ }
    }

    /** Built as NetworkModule.providesRestHttpClient builds it, on a mock engine. */
    private fun client(credentials: CredentialsRepositoryInterface = FakeCredentials(null), handler: MockRequestHandler) =
        RestHttpClient(
            apiLevelRepository = ApiLevelRepository(noDatabase),
            credentialsRepository = credentials,
            eventLogger = object : EventLoggerInterface {
                override fun logRuntimeException(runtimeException: RuntimeException) {
                    loggedErrors += runtimeException
                }
            },
            httpClientEngine = HttpClientEngine().apply {
                engine = MockEngine { request ->
                    requests += "${request.url} ${request.headers[HttpHeaders.Authorization]}"
                    handler(request)
                }
            },
            restApiUrl = Config.restApiUrl,
            onUnauthorizedAction = { logouts++ },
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
    fun aRejectedTokenIsRefreshedAndTheRequestSentAgain() = runBlocking {
        val credentials = FakeCredentials(Credentials("new", "refresh2"))
        // Only the refreshed token gets a 200; anything else, including the first attempt with the
        // old token, gets a 401.
        val client = client(credentials) { request ->
            if (request.headers[HttpHeaders.Authorization] == "Bearer new") respond("me")
            else respond("", HttpStatusCode.Unauthorized)
        }

        val response = client.get<String>("users/self")

        assertEquals(ApiResponse.Success("me"), response)
        // Exactly two attempts: one with the old token and one after a single refresh, with no
        // logout.
        assertEquals(
            listOf("http://localhost:8080/users/self Bearer old", "http://localhost:8080/users/self Bearer new"),
            requests
        )
        assertEquals(1, credentials.refreshes)
        assertEquals(0, logouts)
    }

    @Test
    fun whenNoTokenCanBeRefreshedTheUserIsLoggedOut() = runBlocking {
        // The default FakeCredentials(null) makes every refresh return null.
        val client = client { respond("", HttpStatusCode.Unauthorized) }

        val response = client.get<String>("users/self")

        // A null refresh leads to one logout and no second request.
        assertEquals(1, logouts)
        assertEquals(1, requests.size)
        assertEquals(
            listOf(ApiResponseError("AUTH_NOT_AUTHORIZED", ApiResponseErrorCode.AUTH_NOT_AUTHORIZED)),
            (response as ApiResponse.Failure).errors
        )
    }

    @Test
    fun aGetIsServedFromMemoryWithinItsMaxAgeAndFetchedAgainAfter() = runBlocking {
        // The body embeds the request count at reply time, so a cached reply shows a stale number:
        // the first fetch returns plants 1, the second comes from memory still saying plants 1,
        // and after the wait the third returns plants 2.
        val client = client { respond("plants ${requests.size}") }
        suspend fun getPlants() = client.get<String>("plants") { header(HttpHeaders.CacheControl, "max-age=1") }

        assertEquals(ApiResponse.Success("plants 1"), getPlants())
        assertEquals(ApiResponse.Success("plants 1"), getPlants())
        assertEquals(1, requests.size)

        // Waits past the one-second max-age so the cached entry has expired.
        Thread.sleep(1100)
        assertEquals(ApiResponse.Success("plants 2"), getPlants())
        assertEquals(2, requests.size)
    }

    @Test
    fun aNotFoundBodyBecomesTheFailureMessageAndOtherErrorsThrow() = runBlocking {
        val json = headersOf(HttpHeaders.ContentType, "application/json")
        val client = client { request ->
            when (request.url.encodedPath) {
                "/plants/7" -> respond("""{"statusCode":404,"message":"Plant 7 not found"}""", HttpStatusCode.NotFound, json)
                // a proxy's own pages
                "/plants/8" -> respond("<html>Not Found</html>", HttpStatusCode.NotFound)
                "/weather" -> respond("<html>Bad Gateway</html>", HttpStatusCode.BadGateway)
                else -> respond("""{"statusCode":500,"message":"down"}""", HttpStatusCode.InternalServerError, json)
            }
        }

        // A JSON 404 body's message becomes an ENTITY_NOT_FOUND failure.
        assertEquals(
            listOf(ApiResponseError("Plant 7 not found", ApiResponseErrorCode.ENTITY_NOT_FOUND)),
            (client.get<String>("plants/7") as ApiResponse.Failure).errors
        )
        // A 500 is returned as HttpError with its parsed body.
        assertEquals(
            ApiResponse.HttpError(500, HttpErrorBody(statusCode = 500, message = "down")),
            client.get<String>("devices")
        )
        // After the 404 and the 500, exactly one error has gone through the event logger.
        assertEquals(1, loggedErrors.size)
        // A 404 whose body is not JSON keeps the raw text as the message.
        assertEquals(
            listOf(ApiResponseError("<html>Not Found</html>", ApiResponseErrorCode.ENTITY_NOT_FOUND)),
            (client.get<String>("plants/8") as ApiResponse.Failure).errors
        )
        // A non-JSON 502 still yields an HttpError, with 502 as status and the raw body as
        // message.
        assertEquals(ApiResponse.HttpError(502, HttpErrorBody(502, "<html>Bad Gateway</html>")), client.get<String>("weather"))

        // execute throws on the 404 instead of returning a failure; the test expects a
        // ClientRequestException whose body() and status() give the parsed body and 404.
        val thrown = runCatching { client.execute("plants/7") }.exceptionOrNull() as ClientRequestException
        assertEquals(HttpErrorBody(statusCode = 404, message = "Plant 7 not found"), thrown.body())
        assertEquals(404, thrown.status())
    }

    private companion object {
        /**
         * Any call on this Database throws, so a test that reaches the database through
         * ApiLevelRepository fails at once.
         */
        val noDatabase = Proxy.newProxyInstance(Database::class.java.classLoader, arrayOf(Database::class.java)) { _, _, _ ->
            error("no database in these tests")
        } as Database
    }
}
