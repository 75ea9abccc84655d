/*
 * Implements an HTTP response cache as a Ktor client plugin that serves and stores GET responses
 * through a `CacheStorage`. `install` adds two interceptors. The send-side one looks up a stored
 * entry for bodiless GET requests and, if it has not expired, ends the send pipeline with a call
 * rebuilt from that entry. The receive-side one stores each successful GET response whose request
 * has a non-zero max-age, then replaces the response with one rebuilt from the stored bytes.
 * Entries are matched per URL by comparing stored vary-key values with the current request's
 * merged headers.
 */
package common.restApi

import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.cache.HttpCache
import io.ktor.client.plugins.cache.storage.CacheStorage
import io.ktor.client.plugins.cache.storage.CachedResponseData
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.HttpSendPipeline
import io.ktor.client.statement.HttpReceivePipeline
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import io.ktor.http.isSuccess
import io.ktor.util.AttributeKey
import io.ktor.util.date.getTimeMillis
import io.ktor.util.pipeline.PipelinePhase
import io.ktor.util.pipeline.PipelineContext
import logger.Logger

/**
 * Holds the storage shared by both interceptors of one client, so lookups see what earlier
 * responses stored.
 */
class CustomHttpCache(
    private val cache: CacheStorage
) {

    class Config {
        /**
         * Must be assigned inside the install block, otherwise `prepare` throws when it reads
         * `config.cache`.
         */
        lateinit var cache: CacheStorage
    }
    /**
     * Stores the response together with its vary keys, taken from the response's Vary header and
     * the request's values for those headers.
     */
    internal suspend fun cacheResponse(
        clientResponse: HttpResponse
    ): CachedResponseData = store(cache, clientResponse, varyKeys(clientResponse))

    /**
     * Returns the first entry for the URL whose stored vary values all equal the current request's
     * values; an entry with no vary keys matches any request.
     */
    internal suspend fun findResponse(
        requestBuilder: HttpRequestBuilder,
        content: OutgoingContent
    ): CachedResponseData? {
        val url = Url(requestBuilder.url)

        val mergedHeadersLookup = mergedHeadersLookup(
            content,
            requestBuilder.headers::get,
            requestBuilder.headers::getAll
        )
        return cache.findAll(url)
            .find { it.varyKeys.all { (key, value) -> mergedHeadersLookup(key) == value } }
    }

    /**
     * Assumes the storage is a `MemoryCache`, since the cast throws for any other `CacheStorage`.
     */
    fun clear() {
        (cache as MemoryCache).clear()
    }

    companion object Feature :
        HttpClientPlugin<Config, CustomHttpCache> {

        override val key = AttributeKey<CustomHttpCache>("CustomCache")

        override fun prepare(block: Config.() -> Unit): CustomHttpCache {
            val config = Config().apply(block)
            return CustomHttpCache(config.cache)
        }

        override fun install(plugin: CustomHttpCache, scope: HttpClient) {
            val HttpCachePhase = PipelinePhase("Cache")
            // The new phase runs right after the State phase of the send pipeline.
            scope.sendPipeline.insertPhaseAfter(HttpSendPipeline.State, HttpCachePhase)

            scope.sendPipeline.intercept(HttpCachePhase) { content ->
                if (content !is OutgoingContent.NoContent) return@intercept
                val request = context

                // Only GET requests over http or https are looked up.
                if (request.method != HttpMethod.Get || !canStore(request.url.protocol)) return@intercept

                val cachedResponse = plugin.findResponse(request, content)
                if (cachedResponse == null) {
                    Logger.info("CustomHttpCache","No cached response for ${request.url} found")
                    return@intercept
                }
                // An entry expires as soon as its expiry time is reached: with expires at 1000 ms
                // and now at 1000 ms the difference is 0, so the request goes to the network.
                if (cachedResponse.expires.timestamp - getTimeMillis() <= 0) return@intercept
                Logger.info("CustomHttpCache","Cached response is valid for ${request.url}, expires in ${cachedResponse.expires}")
                proceedWithCache(
                    this,
                    scope,
                    createResponse(
                        cachedResponse,
                        scope,
                        RequestForCache(request.build()),
                        request.executionContext
                    ).call
                )
            }

            // Caching reads the whole body, which consumes the original channel, so the response
            // is replaced with one rebuilt from the cached data.
            scope.receivePipeline.intercept(HttpReceivePipeline.State) { response ->
                if (response.call.request.method != HttpMethod.Get) return@intercept
                // A request without a max-age directive also yields 0, so only requests that ask
                // for a positive lifetime are cached.
                if (response.call.request.maxAge() == 0L) return@intercept
                if (!response.status.isSuccess()) return@intercept

                val cachedResponse = plugin.cacheResponse(response)
                proceedWith(
                    createResponse(
                        cachedResponse,
                        scope,
                        response.request,
                        response.coroutineContext
                    )
                )
            }
        }

        internal suspend fun proceedWithCache(
            context: PipelineContext<Any, HttpRequestBuilder>,
            client: HttpClient,
            call: HttpClientCall
        ) {
            // Finishing first means that the following `proceedWith` makes the cached call the
            // pipeline's result, and no later send interceptor runs, including the network
            // request.
            context.finish()
            // Listeners of the standard `HttpResponseFromCache` event see the cached response as
            // if the stock cache had served it.
            client.monitor.raise(HttpCache.HttpResponseFromCache, call.response)
            context.proceedWith(call)
        }
    }
}
