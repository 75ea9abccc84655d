/*
 * Tests how PlantClient builds requests and parses replies on a Ktor MockEngine that records each
 * request and its body text and lets the test's handler reply. getAll must encode paging, filters,
 * sorts and expansions as query parameters. create must send a multipart form and, only when an
 * image is given, a second upload request for the new plant's id. Bodies are read with readAll,
 * which handles byte-array, read-channel and write-channel content.
 */
package common.restApi.plant.client

import com.quatefen.solarapp.android.Config
import com.quatefen.solarapp.common.Database
import common.api.response.ApiResponse
import common.date.DateTime
import common.model.image.ImageFile
import common.model.image.ImageType
import common.repository.ApiLevelRepository
import common.repository.CredentialsRepositoryInterface
import common.restApi.HttpClientEngine
import common.restApi.PageDTO
import common.restApi.RestHttpClient
import common.restApi.SortOperand
import common.restApi.log.EventLoggerInterface
import common.restApi.plant.PlantCreateInput
import common.restApi.plant.PlantDTO
import common.restApi.plant.PlantExpansion
import common.restApi.plant.PlantFilter
import common.restApi.plant.PlantSort
import common.user.Credentials
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.MockRequestHandler
import io.ktor.client.engine.mock.respond
import io.ktor.client.request.HttpRequestData
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.content.OutgoingContent
import io.ktor.http.headersOf
import io.ktor.util.toByteArray
import io.ktor.utils.io.ByteChannel
import java.lang.reflect.Proxy
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlantClientTest {

    /**
     * Parallel to bodies: bodies[i] is the text of requests[i].
     */
    private val requests = mutableListOf<HttpRequestData>()
    private val bodies = mutableListOf<String>()

    /**
     * Every reply in these tests; its id 7 is the one the upload path and file name are checked
     * against.
     */
    private val plantJson = """{"id":7,"name":"Roof","installationDate":"2020-05-01T12:00:00.000+0000"}"""
    private val jsonHeaders = headersOf(HttpHeaders.ContentType, ContentType.Application.Json.toString())

    /** Built as RestHttpClientTest builds it, on a mock engine. */
    private fun client(handler: MockRequestHandler) = PlantClient(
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
                    requests += request
                    // Read before the handler replies so the assertions can search each body as
                    // text.
                    bodies += String((request.body as OutgoingContent).readAll())
                    handler(request)
                }
            },
            restApiUrl = Config.restApiUrl,
            onUnauthorizedAction = {},
        )
    )

    /**
     * Collects an outgoing body into bytes. Byte-array content is taken directly, read-channel
     * content by draining its channel, and write-channel content by letting writeTo fill a fresh
     * channel in a child coroutine while this one reads. Any other kind gives an empty array.
     */
    private suspend fun OutgoingContent.readAll(): ByteArray = when (this) {
        is OutgoingContent.ByteArrayContent -> bytes()
        is OutgoingContent.ReadChannelContent -> readFrom().toByteArray()
        is OutgoingContent.WriteChannelContent -> coroutineScope {
            val channel = ByteChannel()
            // Writing runs alongside the read because a write into the channel can suspend until
            // the reader takes the data.
            launch {
                writeTo(channel)
                // Closing marks the end, which toByteArray waits for before returning.
                channel.close(null)
            }
            channel.toByteArray()
        }
        else -> ByteArray(0)
    }

    @Before
    fun pointClientsAtALocalServer() {
        System.setProperty("solarapp.serverUrl", "http://localhost:8080")
    }

    @After
    fun clearServer() {
        System.clearProperty("solarapp.serverUrl")
    }

    @Test
    fun getAllSendsPagingFiltersSortsAndExpansionsAsQueryParameters() = runBlocking {
        // The reply says page number 2 and not last, which the page assertions check after
        // parsing.
        val client = client { respond("""{"content":[$plantJson],"last":false,"number":2}""", headers = jsonHeaders) }

        val response = client.getAll(
            pageSize = 20,
            filters = listOf(PlantFilter.NameContains("Ro")),
            sorts = listOf(PlantSort.Name(SortOperand.Desc)),
            pageNumber = 2,
            expand = setOf(PlantExpansion.DEVICES, PlantExpansion.OWNER),
        )

        // single() also checks that getAll made exactly one request.
        val url = requests.single().url
        assertTrue(url.encodedPath.endsWith("/plants"))
        assertEquals("20", url.parameters["pageSize"])
        assertEquals("2", url.parameters["pageNumber"])
        // A NameContains filter becomes where.name_contains, a descending Name sort becomes
        // order_by.name=DESC, and the two expansions become one comma-joined expand value in the
        // order they were given.
        assertEquals("Ro", url.parameters["where.name_contains"])
        assertEquals("DESC", url.parameters["order_by.name"])
        assertEquals("devices,owner", url.parameters["expand"])
        val page = (response as ApiResponse.Success<PageDTO<PlantDTO>>).data
        assertEquals(listOf(7L), page.content.map { it.id })
        assertEquals(false, page.last)
        assertEquals(2, page.number)
    }

    @Test
    fun createPostsTheFormAndThenUploadsTheImage() = runBlocking {
        val client = client { respond(plantJson, headers = jsonHeaders) }

        // The same plant JSON answers both the form post and the upload.
        val response = client.create(input, ImageFile(byteArrayOf(1, 2, 3), ImageType.PNG))

        assertEquals(7L, (response as ApiResponse.Success<PlantDTO>).data.id)
        assertEquals(2, requests.size)
        // Form post first, then the upload, whose path carries the id from the first reply.
        val (create, upload) = requests
        assertEquals(HttpMethod.Post, create.method)
        assertTrue(create.url.encodedPath.endsWith("/plants"))
        assertTrue(create.body.contentType!!.match(ContentType.MultiPart.FormData))
        // Multipart fields are found by their name= disposition and value: the name field carries
        // Roof and the city field Berlin.
        assertTrue(bodies[0].contains("name=name") && bodies[0].contains("Roof"))
        assertTrue(bodies[0].contains("name=city") && bodies[0].contains("Berlin"))
        assertEquals(HttpMethod.Post, upload.method)
        assertTrue(upload.url.encodedPath.endsWith("/plants/7/images"))
        // The file name joins the plant id and the PNG type: 7 and png give 7.png.
        assertTrue(bodies[1].contains("filename=7.png"))
    }

    @Test
    fun createWithoutAnImageSendsOneRequest() = runBlocking {
        val client = client { respond(plantJson, headers = jsonHeaders) }

        val response = client.create(input)

        assertEquals(7L, (response as ApiResponse.Success<PlantDTO>).data.id)
        // With no image, only the form post is sent.
        assertEquals(1, requests.size)
    }

    /**
     * Declared after the tests but initialized with the instance, so it is set before any test
     * runs.
     */
    private val input = PlantCreateInput(
        city = "Berlin",
        country = "DE",
        currency = "EUR",
        feedInCompensation = null,
        installationDate = DateTime(1_588_334_400_000),
        installationType = null,
        installedCapacity = 9.5,
        latitude = null,
        longitude = null,
        name = "Roof",
        ownerId = 1,
        postCode = null,
        purchaseCompensation = null,
        state = null,
        street = null,
        streetNumber = null,
        timezone = null,
    )

    private companion object {
        // Any call on this Database throws, so database access fails the test at once.
        val noDatabase = Proxy.newProxyInstance(Database::class.java.classLoader, arrayOf(Database::class.java)) { _, _, _ ->
            error("no database in these tests")
        } as Database
    }
}
