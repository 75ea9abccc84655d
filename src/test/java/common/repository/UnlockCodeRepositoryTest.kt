/*
 * Tests UnlockCodeRepository on a PlentyCoinClient whose HTTP engine is a Ktor MockEngine: every
 * request URL is recorded and the per-test handler decides the reply. One test feeds a JSON
 * option-code list and checks the parsed result, the request URLs, the stored rows and the sync
 * stamp. The other answers 401 and checks that nothing is stored or stamped.
 */
package common.repository

import com.quatefen.solarapp.android.Config
import com.quatefen.solarapp.common.Database
import common.api.response.ApiResponse
import common.api.response.ApiResponseError
import common.api.response.ApiResponseErrorCode
import common.code.UnlockCode
import common.model.plenticoins.OptionCode
import common.model.plenticoins.response.OptionCodes
import common.restApi.HttpClientEngine
import common.restApi.PlentyCoinClient
import common.restApi.log.EventLoggerInterface
import common.user.Credentials
import crossplatform.cache.CacheDatabaseDriverFactory
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.MockRequestHandler
import io.ktor.client.engine.mock.respond
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.headersOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UnlockCodeRepositoryTest {

    /**
     * URLs in the order the mock engine received them; the indexes in the assertions count every
     * fetch, repeated ones included.
     */
    private val requests = mutableListOf<String>()
    private val database = Database(CacheDatabaseDriverFactory(RuntimeEnvironment.getApplication()).createDriver())

    /** Built as NetworkModule builds the PlentyCoinClient, on a mock engine. */
    private fun repository(handler: MockRequestHandler) = UnlockCodeRepository(
        database,
        PlentyCoinClient(
            apiLevelRepository = ApiLevelRepository(database),
            credentialsRepository = object : CredentialsRepositoryInterface() {
                // Refreshing yields null, so a 401 reply has no new tokens to retry with.
                override fun getCredentials() = Credentials("token", "refresh")
                override fun refreshCredentials(): Credentials? = null
            },
            eventLogger = object : EventLoggerInterface {},
            httpClientEngine = HttpClientEngine().apply {
                engine = MockEngine { request -> requests += request.url.toString(); handler(request) }
            },
            plentyCoinApiUrl = Config.restApiUrl,
            onUnauthorizedAction = {},
        )
    )

    @Before
    fun pointClientsAtALocalServer() {
        // Set before the repository is built, so Config.restApiUrl resolves to the localhost URL
        // the assertions expect.
        System.setProperty("solarapp.serverUrl", "http://localhost:8080")
    }

    @After
    fun clearServer() {
        // Cleared so the localhost URL does not carry into other tests in the same JVM.
        System.clearProperty("solarapp.serverUrl")
    }

    @Test
    fun fetchedOptionCodesAreStoredOnceAndTheSyncIsStamped() = runBlocking {
        val repository = repository {
            respond(
                """[{"SN1":[{"code":"45","type":"option","type-name":"Battery","smart-function-number":4}]}]""",
                headers = headersOf(HttpHeaders.ContentType, "application/json")
            )
        }

        // Two fetches for user-1 and then one by serial for user-2 produce requests[0],
        // requests[1] and requests[2] in that order.
        val fetched = repository.getOptionCodesForUserId("user-1", "2024-01-01")
        repository.getOptionCodesForUserId("user-1", "2024-01-01")
        repository.getOptionCodesForUserIdAndSerialNumber("user-2", "SN1")

        assertEquals(listOf(OptionCodes("SN1", listOf(OptionCode("45", "option", "Battery", 4)))), fetched)
        // The since argument travels as a query parameter of optioncode-v2, and the serial fetch
        // uses a serial parameter instead.
        assertEquals("http://localhost:8080/optioncode-v2?since=2024-01-01", requests[0])
        assertEquals("http://localhost:8080/optioncode-v2?serial=SN1", requests[2])
        val stored = repository.getByUserId("user-1")
        // Two fetches of the same code leave one row, whose code joins the serial and the option
        // code (SN1 and 45 give serSN1/opc45); createdAt is taken from the row because it is set
        // when stored.
        assertEquals(listOf(UnlockCode("user-1", "serSN1/opc45", "option", "Battery", 4L, false, stored[0].createdAt)), stored)
        assertEquals(listOf("45"), repository.getByUserIdAndSerialNumber("user-1", "SN1"))
        // The serial fetch stored its code under user-2, read back as the smart-function number
        // paired with the code.
        assertEquals(listOf(4L to "45"), repository.getByUserIdAndSerialNumberIncludingType("user-2", "SN1"))
        assertNotNull(repository.getLastSyncOptionCodesForUserId("user-1"))
    }

    @Test
    fun aRejectedFetchStoresNothingAndLeavesNoSyncStamp() = runBlocking {
        // With no refreshed credentials, the 401 ends as a failure rather than a retry.
        val repository = repository { respond("", HttpStatusCode.Unauthorized) }

        val response = repository.getOptionCodes("user-1", "2024-01-01")

        assertEquals(
            listOf(ApiResponseError("AUTH_NOT_AUTHORIZED", ApiResponseErrorCode.AUTH_NOT_AUTHORIZED)),
            (response as ApiResponse.Failure).errors
        )
        // orEmpty covers the fetch returning null as well as an empty list after the rejection.
        assertEquals(emptyList<OptionCodes>(), repository.getOptionCodesForUserId("user-1", "2024-01-01").orEmpty())
        assertEquals(emptyList<UnlockCode>(), repository.getByUserId("user-1"))
        assertNull(repository.getLastSyncOptionCodesForUserId("user-1"))
    }
}
