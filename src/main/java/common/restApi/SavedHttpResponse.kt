/*
 * Builds a response that keeps the original's status, version, times and headers but serves its
 * body from a byte array already in memory.
 */
package common.restApi

import io.ktor.client.statement.HttpResponse
import io.ktor.http.Headers
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.util.InternalAPI
import io.ktor.util.date.GMTDate
import io.ktor.utils.io.ByteReadChannel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

internal class SavedHttpResponse(override val call: SavedHttpCall, body: ByteArray, origin: HttpResponse) : HttpResponse() {
    /**
     * A new job owned by this response, separate from the original's job.
     */
    private val context: CompletableJob = Job()
    override val status: HttpStatusCode = origin.status
    override val version: HttpProtocolVersion = origin.version
    override val requestTime: GMTDate = origin.requestTime
    override val responseTime: GMTDate = origin.responseTime
    override val headers: Headers = origin.headers
    /**
     * Adding this Job replaces the origin's Job, because plus overrides context elements that
     * share a key.
     */
    override val coroutineContext: CoroutineContext = origin.coroutineContext + context

    /**
     * The body is read from the given bytes, not from the origin's channel.
     */
    @InternalAPI
    override val content: ByteReadChannel = ByteReadChannel(body)
}
