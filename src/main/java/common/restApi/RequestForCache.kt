/*
 * Exposes the method, URL, attributes, body and headers of an HttpRequestData through the
 * HttpRequest interface, each read once when the object is built. Code that needs only these
 * request fields can use it before any call exists, but reading call throws IllegalStateException.
 */
package common.restApi

import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequest
import io.ktor.client.request.HttpRequestData
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import io.ktor.util.Attributes
import kotlin.coroutines.CoroutineContext

/**
 * Copy of the relevant [HttpRequestData] exposed as an [HttpRequest] for the cache.
 * It has no call.
 */
internal class RequestForCache(data: HttpRequestData) : HttpRequest {
    override val method: HttpMethod = data.method
    override val url: Url = data.url
    override val attributes: Attributes = data.attributes
    override val content: OutgoingContent = data.body
    override val headers: Headers = data.headers

    override val call: HttpClientCall
        get() = throw IllegalStateException("This request has no call")
}
