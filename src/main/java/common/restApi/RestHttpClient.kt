/*
 * Builds the authenticated HTTP client and turns its calls into ApiResponse values. baseConfig
 * assembles a client with the shared plugins: JSON through the lazy json instance, timeouts,
 * logging with the Authorization header masked, retry settings and default headers. RestHttpClient
 * lazily reconfigures SimpleClient's client with a memory cache, bearer auth backed by the
 * credentials repository, and expectSuccess. Request helpers run through callCatching, which maps
 * ktor's 4xx, 5xx, I/O and decoding exceptions to Failure, HttpError, NetworkError or
 * SerializationError. The ResponseException extensions read error bodies and build a loggable
 * RuntimeException that leaves out the Authorization header.
 */
package common.restApi

import common.api.AddPlenticoinsCardsResponseSerializer
import common.api.response.ApiResponse
import common.api.response.ApiResponseError
import common.api.response.ApiResponseErrorCode
import common.api.response.HttpErrorBody
import common.api.response.reason
import common.model.plenticoins.response.AddPlenticoinCardsResponse
import common.repository.ApiLevelRepository
import common.repository.CredentialsRepositoryInterface
import common.restApi.log.EventLoggerInterface
import common.restApi.plant.PlantCreateInput
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.SIMPLE
import io.ktor.client.plugins.plugin
import io.ktor.client.plugins.pluginOrNull
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.submitFormWithBinaryData
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json
import io.ktor.util.appendIfNameAbsent
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import logger.Logger as AppLogger
import java.io.IOException

open class RestHttpClient(
    private val apiLevelRepository: ApiLevelRepository,
    private val credentialsRepository: CredentialsRepositoryInterface,
    override val eventLogger: EventLoggerInterface,
    httpClientEngine: HttpClientEngine,
    restApiUrl: String,
    private val onUnauthorizedAction: () -> Unit,
) : SimpleClient(
    apiLevelRepository = apiLevelRepository,
    eventLogger = eventLogger,
    httpClientEngine = httpClientEngine,
    apiLevelUrl = restApiUrl,
) {
    /**
     * Drops the bearer provider's cached tokens, so the next request runs loadTokens again, and
     * empties the response cache. Touching client here creates it if it does not exist yet.
     * plugin(Auth) finds Auth because the client below installs it, while the cache is looked up
     * with pluginOrNull.
     */
    fun clear() {
        client.plugin(Auth).providers.filterIsInstance<BearerAuthProvider>().forEach {
            it.clearToken()
        }
        client.pluginOrNull(CustomHttpCache)?.clear()
    }

    /**
     * Built on first access from the parent's client, so SimpleClient's configuration is kept and
     * these plugins are added on top of it; a subclass that overrides client, such as
     * PlentyCoinClient, builds on this one in turn.
     */
    override val client: HttpClient by lazy {
        super.client.config {
            // Each client built here gets its own MemoryCache, which clear() empties.
            install(CustomHttpCache) {
                cache = MemoryCache()
            }
            install(Auth) {
                bearer {
                    // Runs when the provider holds no tokens; missing credentials give null, and
                    // requests then go out without a bearer token.
                    loadTokens {
                        credentialsRepository.getCredentials()?.let { credentials ->
                            BearerTokens(
                                credentials.token,
                                credentials.refreshToken
                            )
                        }
                    }
                    // Called by the Auth plugin after a 401 to get new tokens. If the repository
                    // cannot refresh, onUnauthorizedAction fires and null is returned, so the
                    // request is not repeated and the 401 reaches callCatching.
                    refreshTokens {
                        credentialsRepository.refreshCredentials()?.let { credentials ->
                            BearerTokens(
                                credentials.token,
                                credentials.refreshToken
                            )
                        } ?: run {
                            onUnauthorizedAction()
                            null
                        }
                    }
                }
            }
            // Makes ktor throw for non-2xx responses, which the ClientRequestException and
            // ServerResponseException branches of callCatching rely on.
            expectSuccess = true
        }
    }

    /**
     * Posts the plant fields as a multipart form (see SimpleClientPostMultipartForm) and decodes the
     * answer as O; failures are mapped like the other request helpers do. block, when given,
     * configures the request further.
     */
    suspend inline fun <reified I : PlantCreateInput, reified O : Any> safeMultipartClientPost(
        path: String,
        input: I,
        noinline block: (HttpRequestBuilder.() -> Unit)?,
    ): ApiResponse<O> = callCatching {
        submitFormWithBinaryData(
            url = path,
            formData = formData(SimpleClientPostMultipartForm(input))
        ) {
            // Runs after the form body is set, so block can add headers or other settings to the
            // multipart request.
            block?.invoke(this)
        }.body<O>()
    }

    /**
     * Runs block on the HTTP client and wraps its result in a Success; ktor's response, I/O and
     * decoding exceptions are mapped into ApiResponse like the other request helpers do, anything
     * else escapes.
     */
    suspend inline fun <T> callCatching(block: HttpClient.() -> T): ApiResponse<T> = try {
        // callCatching is inline, so block may call suspend functions such as body(). client
        // resolves to the most-derived override, for example PlentyCoinClient's.
        ApiResponse.success(client.block())
    } catch (e: ClientRequestException) {
        // status() gives the numeric code, for example 401, 404 or 422; only 401 and 404 get their
        // own ApiResponseErrorCode.
        when (e.status()) {
            401 -> {
                AppLogger.e("RestHttpClient", e.message)
                ApiResponse.Failure(listOf(
                    ApiResponseError(
                        message = "AUTH_NOT_AUTHORIZED",
                        code = ApiResponseErrorCode.AUTH_NOT_AUTHORIZED)
                    )
                )
            }
            404 -> {
                // Uses the server's structured error when it decodes as HttpErrorBody; otherwise
                // one is built from the status and raw text. Its message becomes the Failure's
                // message.
                val errorMessage: HttpErrorBody = runCatching { e.response.body<HttpErrorBody>() }
                    .getOrElse { HttpErrorBody(e.status(), e.response.bodyAsText()) }
                AppLogger.e("RestHttpClient", errorMessage.reason())
                ApiResponse.Failure(listOf(ApiResponseError(errorMessage.message, ApiResponseErrorCode.ENTITY_NOT_FOUND)))
            }
            else -> {
                AppLogger.e("RestHttpClient", e.message)
                // Any other 4xx, for example 400 or 409, keeps its status and raw body text for
                // the caller.
                ApiResponse.HttpError(e.status(), HttpErrorBody(e.status(), e.response.bodyAsText()))
            }
        }
    } catch (e: ServerResponseException) {
        AppLogger.e("RestHttpClient", e.message)
        // Only 5xx responses are reported to the event logger, with the request details built by
        // toRuntimeException.
        eventLogger.logRuntimeException(e.toRuntimeException())
        ApiResponse.HttpError(
            e.status(),
            runCatching { e.body() }.getOrElse { HttpErrorBody(e.status(), e.response.bodyAsText()) }
        )
    } catch (e: IOException) {
        AppLogger.e("RestHttpClient", e.message.orEmpty())
        // I/O failures during the call become NetworkError carrying the exception message, which
        // may be null.
        ApiResponse.NetworkError(e.message)
    } catch (e: SerializationException) {
        AppLogger.e("RestHttpClient", e.message.orEmpty())
        // Raised, for example, when a 2xx body lacks a field that O's serializer requires.
        ApiResponse.SerializationError(e.message)
    } catch (e: NoTransformationFoundException) {
        AppLogger.e("RestHttpClient", e.message.orEmpty())
        ApiResponse.SerializationError(e.message)
    }
}

/**
 * Shared by ContentNegotiation in every client that baseConfig builds, and created once on first
 * use.
 */
val json: Json by lazy {
    Json {
        // Extra fields in server responses are skipped instead of failing the decode.
        ignoreUnknownKeys = true
        serializersModule = SerializersModule {
            // Properties of type AddPlenticoinCardsResponse that are marked @Contextual decode
            // with AddPlenticoinsCardsResponseSerializer.
            contextual(AddPlenticoinCardsResponse::class, AddPlenticoinsCardsResponseSerializer)
        }
    }
}

/**
 * Creates a client on the given engine with the shared plugins, then runs block last so the caller
 * can add plugins or change these settings.
 */
internal fun baseConfig(repository: ApiLevelRepository, engine: common.restApi.HttpClientEngine, block: HttpClientConfig<*>.() -> Unit) = HttpClient(engine.engine).config {
    install(ContentNegotiation) {
        json(json = json)
    }
    install(HttpTimeout) {
        // Each limit is 180_000 ms, which is three minutes, for the whole request, for connecting,
        // and between socket reads or writes.
        requestTimeoutMillis = 180_000
        connectTimeoutMillis = 180_000
        socketTimeoutMillis = 180_000
    }
    install(Logging) {
        // Keep the Authorization header out of the logs
        logger = object : Logger {
            // The pattern runs to the end of the line, so "Authorization: Bearer abc" is logged as
            // "Authorization: ***".
            override fun log(message: String) = Logger.SIMPLE.log(
                message.replace(Regex("${HttpHeaders.Authorization}: .*"), "${HttpHeaders.Authorization}: ***")
            )
        }
        // ALL logs headers and bodies, which is why the Authorization header is masked above.
        level = LogLevel.ALL
    }
    install(HttpRequestRetry) {
        this.maxRetries = 2
        // No response ever triggers a retry through this rule; maxRetries caps any retry the
        // plugin makes at 2.
        this.retryIf { _, _ ->
            false
        }
        // retry counts from 1, so the waits are 3000 ms before the first retry and 6000 ms before
        // the second.
        this.delayMillis { retry ->
            (retry * 3000).toLong()
        }
        modifyRequest {
            // Each retried request carries its retry number, for example X_RETRY_COUNT: 1 on the
            // first retry.
            it.headers.append("X_RETRY_COUNT", retryCount.toString())
        }
    }
    defaultRequest {
        // appendIfNameAbsent keeps headers that the request sets itself, so a request can supply
        // its own Content-Type or API-Level.
        headers.appendIfNameAbsent(HttpHeaders.ContentType, ContentType.Application.Json.toString())
        headers.appendIfNameAbsent("Accepts-Version", "2.0")
        // The API level is read from the repository each time a request is built, not once when
        // the client is created.
        headers.appendIfNameAbsent("API-Level", repository.getApiLevel())
    }
    block()
}

/**
 * Used by callCatching for 5xx responses and by toRuntimeException.
 */
suspend fun ResponseException.body(): HttpErrorBody {
    // An error body of another shape (e.g. a proxy's HTML page) is passed on as its raw text
    return runCatching { response.call.body<HttpErrorBody>() }.getOrElse { HttpErrorBody(status(), response.bodyAsText()) }
}

/**
 * The HTTP status as an Int, for example 503, which callCatching's when matches against.
 */
fun ResponseException.status() = response.status.value

/**
 * Builds one line each for the method and URL, the request headers without Authorization (matched
 * case-insensitively), the request content's toString and the response status, followed by the
 * error body.
 */
suspend fun ResponseException.toRuntimeException(): RuntimeException {
    var message = ""
    message += "${response.request.method} ${response.request.url}\n"
    message += response.request.headers.entries()
        .filterNot { it.key.equals(HttpHeaders.Authorization, ignoreCase = true) }
        .toString() + "\n"
    message += response.request.content.toString() + "\n"
    message += response.status.toString() + "\n"
    // body() reads the error response as HttpErrorBody; if that read throws, the raw body text is
    // used instead.
    message += runCatching { body().toString() }.getOrElse { response.bodyAsText() }
    return RuntimeException(message)
}
