/*
 * Provides an in-memory `CacheStorage` and the helpers `CustomHttpCache` relies on. Entries are
 * kept per URL as a set of responses told apart by vary keys, and one lock guards the whole map.
 * `store` reads the full body, computes the expiry from the request's max-age and saves the entry.
 * `createResponse` turns saved data back into a usable `HttpResponse`. `varyKeys` and
 * `mergedHeadersLookup` produce the two sides of the header comparison used to choose an entry.
 */
package common.restApi

import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.engine.KTOR_DEFAULT_USER_AGENT
import io.ktor.client.plugins.cache.storage.CacheStorage
import io.ktor.client.plugins.cache.storage.CachedResponseData
import io.ktor.client.request.HttpRequest
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import io.ktor.http.parseHeaderValue
import io.ktor.http.vary
import io.ktor.util.InternalAPI
import io.ktor.util.collections.ConcurrentSet
import io.ktor.util.date.GMTDate
import io.ktor.util.date.getTimeMillis
import io.ktor.util.date.plus
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.readBytes
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import logger.Logger

class MemoryCache: CacheStorage {
    /**
     * Every read and write of this map happens inside `synchronized(lock)`.
     */
    private val store = HashMap<Url, MutableSet<CachedResponseData>>()
    private val lock = Any()
    fun clear(){
        synchronized(lock) { store.clear() }
    }
    /**
     * Looking up a URL with no entries leaves an empty set stored for it, because `getOrDefault`
     * inserts the default.
     */
    override suspend fun find(url: Url, varyKeys: Map<String, String>): CachedResponseData? = synchronized(lock) {
        store
            .getOrDefault(url) { ConcurrentSet() }
            .find { varyKeys.all { (key, value) -> it.varyKeys[key] == value } }
    }

    override suspend fun findAll(url: Url): Set<CachedResponseData> = synchronized(lock) { store[url] ?: emptySet() }

    override suspend fun store(url: Url, data: CachedResponseData) {
        synchronized(lock) {
            val set = store.getOrDefault(url) { ConcurrentSet() }
            // Replace an equal entry so the newest data is kept
            if (!set.add(data)) {
                set.remove(data)
                set.add(data)
            }
        }
    }
}

/**
 * Any other scheme skips both lookup and storage on the send side.
 */
internal fun canStore(protocol: URLProtocol): Boolean = protocol.name == "http" || protocol.name == "https"

@OptIn(InternalAPI::class)
internal suspend fun store(
    storage: CacheStorage,
    response: HttpResponse,
    varyKeys: Map<String, String>
): CachedResponseData {
    val url = response.call.request.url
    // The whole body is buffered in memory, which uses up the response channel.
    val byteBuffer = response.content.readRemaining().readBytes()
    complete(response)
    Logger.d("CustomHttpCache", "Caching response for ${response.call.request.url}")
    Logger.d("CustomHttpCache", "Caching response time ${response.responseTime}")
    Logger.d("CustomHttpCache", "Caching response valid for seconds ${response.call.request.maxAge()}")
    Logger.d("CustomHttpCache", "Caching current time ${GMTDate(getTimeMillis())}")
    return CachedResponseData(
        url = url,
        statusCode = response.status,
        requestTime = response.requestTime,
        responseTime = response.responseTime,
        version = response.version,
        body = byteBuffer,
        expires = response.responseTime + response.call.request.maxAge() * 1000, // max age is returned in seconds
        headers = response.headers,
        varyKeys = varyKeys
    ).also {
        storage.store(url, it)
    }
}

/**
 * Creates a HttpResponse from the cached response data.
 */
internal fun createResponse(
    data: CachedResponseData,
    client: HttpClient,
    requestData: HttpRequest,
    callContext: CoroutineContext
): HttpResponse {
    // Its `call` and `content` getters throw, so only its metadata can be read; the body bytes are
    // supplied separately through `data.body` to `SavedHttpCall`.
    val fakeResponse = object : HttpResponse() {
        override val call: HttpClientCall
            get() = error("This is a fake response")

        @InternalAPI
        override val content: ByteReadChannel
            get() = error("This is a fake response")

        override val coroutineContext: CoroutineContext = callContext

        override val headers: Headers = data.headers

        override val requestTime: GMTDate = data.requestTime

        override val responseTime: GMTDate = data.responseTime

        override val status: HttpStatusCode = data.statusCode

        override val version: HttpProtocolVersion = data.version
    }

    return SavedHttpCall(client, requestData, fakeResponse, data.body).response
}

/**
 * Returns the set stored for the url, storing and returning the default set if there is none.
 */
internal fun HashMap<Url, MutableSet<CachedResponseData>>.getOrDefault(
    url: Url,
    defaultValue: () -> MutableSet<CachedResponseData>
): MutableSet<CachedResponseData> {
    if (containsKey(url)) {
        return this[url]!!
    }
    val set = defaultValue()
    // The default set is put into the map so that entries later added to the returned set stay
    // stored under the URL.
    this[url] = set
    return set
}

internal fun varyKeys(response: HttpResponse): Map<String, String> {
    // Without a Vary header the entry has no vary keys and will match every request for its URL.
    val varyKeys = response.vary() ?: return mapOf()

    val result = mutableMapOf<String, String>()
    val requestHeaders = response.call.request.headers
    for (varyKey in varyKeys) {
        // A header missing from the request is recorded as an empty string, which matches what
        // `mergedHeadersLookup` returns for an absent ordinary header.
        result[varyKey] = requestHeaders[varyKey].orEmpty()
    }
    return result
}

/**
 * Joins all Cache-Control values and takes the number after the first `max-age=` item: `no-cache,
 * max-age=300` gives 300, while a missing header or `max-age=abc` gives 0.
 */
internal fun HttpRequest.maxAge(): Long = headers.getAll(HttpHeaders.CacheControl)
    ?.joinToString(",")
    .let { parseHeaderValue(it).firstOrNull { it.value.startsWith("max-age=") } }
    ?.value
    ?.split("=")
    ?.get(1)
    ?.toLongOrNull()
    ?: 0L

/**
 * Completes the response job.
 */
private fun complete(response: HttpResponse) {
    (response.coroutineContext[Job] as CompletableJob).complete()
}

@OptIn(InternalAPI::class)
internal fun mergedHeadersLookup(
    content: OutgoingContent,
    headerExtractor: (String) -> String?,
    allHeadersExtractor: (String) -> List<String>?
): (String) -> String {
    fun getHeaderValue(headerName: String): String {
        return when (headerName) {
            // Content length and type are read from the outgoing body rather than the request's
            // header list.
            HttpHeaders.ContentLength -> content.contentLength?.toString().orEmpty()
            HttpHeaders.ContentType -> content.contentType?.toString().orEmpty()
            // User-Agent falls back from the body's headers to the request's headers and then to
            // Ktor's default agent string.
            HttpHeaders.UserAgent -> content.headers[HttpHeaders.UserAgent]
                ?: headerExtractor(HttpHeaders.UserAgent)
                ?: KTOR_DEFAULT_USER_AGENT
            else -> (content.headers.getAll(headerName)
                ?: allHeadersExtractor(headerName)
                ?: emptyList())
                .joinToString(";")
        }
    }

    // The returned lookup closes over `content` and both extractors, so each call reads the
    // current request's values.
    return ::getHeaderValue
}
