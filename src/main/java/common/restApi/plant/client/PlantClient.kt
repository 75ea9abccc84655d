package common.restApi.plant.client

import common.api.response.ApiResponse
import common.api.response.ApiResponseError
import common.api.response.ApiResponseErrorCode
import common.api.response.HttpErrorBody
import common.api.response.reason
import common.model.image.ImageFile
import common.restApi.SimpleClientUploadImageForm
import common.restApi.PageDTO
import common.restApi.CustomHttpCache
import common.restApi.RestHttpClient
import common.restApi.body
import common.restApi.plant.PlantCreateInput
import common.restApi.plant.PlantCustomPropertiesCreateInput
import common.restApi.plant.PlantCustomPropertiesDTO
import common.restApi.plant.PlantCustomPropertiesUpdateInput
import common.restApi.plant.PlantDTO
import common.restApi.plant.PlantExpansion
import common.restApi.plant.PlantFilter
import common.restApi.plant.PlantSharingInput
import common.restApi.plant.PlantSort
import common.restApi.plant.PlantUpdateInput
import common.restApi.status
import common.restApi.toRuntimeException
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.pluginOrNull
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsChannel
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentLength
import io.ktor.http.encodedPath
import io.ktor.util.reflect.typeInfo
import io.ktor.utils.io.readFully
import java.io.IOException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.SerializationException
import logger.Logger

/**
 * Creates plants and optionally attaches an image in a second request; the cache is keyed by
 * string and emptied only through clear().
 *
 * Wraps the plant endpoints of the REST API and turns every outcome into an ApiResponse, so HTTP
 * and transport errors are returned as values rather than thrown to callers.
 *
 * [share] sets the sharing settings of a plant: it sends the request, turns the
 * response into an ApiResponse, and maps client, server, network and
 * serialization failures to error responses.
 *
 * @property client Restutilität für GET Request.
 */
class PlantClient(private val client: RestHttpClient) {

    private val mutex = Mutex()

    /**
     * Zwischenspeicher für bereits abgerufene Antworten, abgelegt unter dem Anfragepfad
     * einschließlich der angeforderten Erweiterungen.
     */
    private val cache = mutableMapOf<String, ApiResponse<PlantDTO>>()

    fun clear() {
        cache.clear()
        // The HTTP layer keeps the same responses (max-age), so a reload after a change would
        // still be answered from there.
        client.client.pluginOrNull(CustomHttpCache)?.clear()
    }

    suspend fun create(input: PlantCreateInput, file: ImageFile? = null): ApiResponse<PlantDTO> {
        // The image is never sent with this request; it is uploaded separately after creation,
        // since the upload needs the new plant's id.
        val response = client.safeMultipartClientPost<PlantCreateInput, PlantDTO>("plants", input, null)

        return when (response){
            is ApiResponse.Success -> {

                val plant = response.data

                // Without a file the creation response is returned as is.
                if (file == null) return response

                val imageResponse = updateImage(plant.id, file)

                // Only a failed image upload turns the result into a failure; any other outcome keeps the created plant
                when (imageResponse) {
                    is ApiResponse.Success -> response

                    is ApiResponse.Failure -> ApiResponse.failure(imageResponse.errors)

                    else -> response
                }
            }
            is ApiResponse.Failure -> response
            else -> response
        }
    }

    /**
     * Create a new plant.
     * 
     * @param createPlantInput The data to create a new plant
     * @return The result of the request.
     */
    suspend fun createPlant(createPlantInput: PlantCreateInput) : ApiResponse<PlantDTO> {
        // The request runs only once; each catch branch returns, so the code after the try is
        // reached only when the body decoded into a PlantDTO.
        val localVarResponse = try {
            client.client.request {
                url("plants")

                setBody(createPlantInput)
                method = HttpMethod.Post
            }.body<PlantDTO>()
        } catch (e : ClientRequestException) {
            // Client (4xx) statuses are split three ways: not found and unauthorized become typed
            // Failures, and every other 4xx becomes an HttpError.
            return when (e.status()) {
                HttpStatusCode.NotFound.value -> {
                    // A 404 is expected to carry a JSON HttpErrorBody, whose message is passed on
                    // with the ENTITY_NOT_FOUND code.
                    val body = e.body()
                    Logger.e(tag = "RestHttpClient", message = body.reason())
                    ApiResponse.Failure(listOf(ApiResponseError(body.message, ApiResponseErrorCode.ENTITY_NOT_FOUND)))
                }
                HttpStatusCode.Unauthorized.value -> {
                    Logger.e(tag = "RestHttpClient", message = e.message)
                    // A 401 body is not read; a fixed message with the AUTH_NOT_AUTHORIZED code is
                    // returned instead.
                    ApiResponse.Failure(listOf(ApiResponseError("AUTH_NOT_AUTHORIZED", ApiResponseErrorCode.AUTH_NOT_AUTHORIZED)))
                }
                else -> {
                    Logger.e(tag = "RestHttpClient", message = e.message)
                    // The raw body text is kept here because other 4xx bodies are not assumed to
                    // match HttpErrorBody.
                    ApiResponse.HttpError(e.status(), HttpErrorBody(e.status(), e.response.bodyAsText()))
                }
            }
        } catch (e: ServerResponseException) {
            Logger.e(tag = "RestHttpClient", message = e.message)
            // Only server (5xx) errors are also reported to the event logger; 4xx, network and
            // decoding failures are only logged locally.
            client.eventLogger.logRuntimeException(e.toRuntimeException())
            return ApiResponse.HttpError(e.status(), e.body())
        } catch (throwable: IOException) {
            // The message may be null, so it is logged as an empty string, while the response
            // still carries the null.
            Logger.e(tag = "RestHttpClient", message = throwable.message.orEmpty())
            return ApiResponse.NetworkError(throwable.message)
        } catch (throwable: SerializationException) {
            Logger.e(tag = "RestHttpClient", message = throwable.message.orEmpty())
            return ApiResponse.SerializationError(throwable.message)
        } catch (throwable: NoTransformationFoundException) {
            // Raised when the response cannot be converted to the requested type; it is reported
            // the same way as a malformed JSON body.
            Logger.e(tag = "RestHttpClient", message = throwable.message.orEmpty())
            return ApiResponse.SerializationError(throwable.message)
        }
        return ApiResponse.success(localVarResponse)
    }

    /**
     * Create a new custom property.
     * 
     * @param id The unique identifier (ID) of the plant to be updated
     * @param plantCustomPropertiesCreateInput The data to create a custom property.
     * @return The result of the request.
     */
    suspend fun createMetadata(id: Long, plantCustomPropertiesCreateInput: PlantCustomPropertiesCreateInput?) : ApiResponse<PlantCustomPropertiesDTO> {
        // Error handling matches createPlant: 404 and 401 become Failures, other 4xx and all 5xx
        // become HttpError, and transport or decoding problems get their own result types.
        val localVarResponse = try {
            client.client.request {
                url("plants/{id}/custom-properties")
                url { encodedPath = encodedPath.replace("{id}", "$id") }

                // The input is nullable and is passed to setBody as it is, with no check
                // beforehand.
                setBody(plantCustomPropertiesCreateInput)
                method = HttpMethod.Post
            }.body<PlantCustomPropertiesDTO>()
        } catch (e : ClientRequestException) {
            return when (e.status()) {
                HttpStatusCode.NotFound.value -> {
                    val body = e.body()
                    Logger.e(tag = "RestHttpClient", message = body.reason())
                    ApiResponse.Failure(listOf(ApiResponseError(body.message, ApiResponseErrorCode.ENTITY_NOT_FOUND)))
                }
                HttpStatusCode.Unauthorized.value -> {
                    Logger.e(tag = "RestHttpClient", message = e.message)
                    ApiResponse.Failure(listOf(ApiResponseError("AUTH_NOT_AUTHORIZED", ApiResponseErrorCode.AUTH_NOT_AUTHORIZED)))
                }
                else -> {
                    Logger.e(tag = "RestHttpClient", message = e.message)
                    ApiResponse.HttpError(e.status(), HttpErrorBody(e.status(), e.response.bodyAsText()))
                }
            }
        } catch (e: ServerResponseException) {
            Logger.e(tag = "RestHttpClient", message = e.message)
            client.eventLogger.logRuntimeException(e.toRuntimeException())
            return ApiResponse.HttpError(e.status(), e.body())
        } catch (throwable: IOException) {
            Logger.e(tag = "RestHttpClient", message = throwable.message.orEmpty())
            return ApiResponse.NetworkError(throwable.message)
        } catch (throwable: SerializationException) {
            Logger.e(tag = "RestHttpClient", message = throwable.message.orEmpty())
            return ApiResponse.SerializationError(throwable.message)
        } catch (throwable: NoTransformationFoundException) {
            Logger.e(tag = "RestHttpClient", message = throwable.message.orEmpty())
            return ApiResponse.SerializationError(throwable.message)
        }
        return ApiResponse.success(localVarResponse)
    }

    /**
     * Retrieves a paginated list of plants from the remote server with optional filtering, sorting, and expansion options.
     *
     * This method queries the plants API endpoint and supports various query parameters for customization.
     * The request can be filtered, sorted, paginated, and expanded with additional data.
     * The request is sent with a `Cache-Control: max-age=3600` header.
     *
     * @param pageSize The number of items per page. If null, no page size is sent.
     * @param filters A list of [PlantFilter] objects to apply filtering criteria to the query.
     * @param sorts A list of [PlantSort] objects to determine the ordering of results.
     * @param pageNumber The page number to retrieve. If null, no page number is sent.
     * @param expand A set of [PlantExpansion] options to include additional related data in the response.
     *
     * @return An [ApiResponse] containing a [PageDTO] with [PlantDTO] items on success,
     *         or an error response (client/server error, network error, or serialization error) on failure.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun getAll(
        pageSize: Int?,
        filters: List<PlantFilter>,
        sorts: List<PlantSort>,
        pageNumber: Int?,
        expand: Set<PlantExpansion>
    ): ApiResponse<PageDTO<PlantDTO>> {
        try {
            val response = client.client.get("plants") {
                // A null page size or page number is left out, so the server's own default
                // applies.
                pageSize?.let { parameter("pageSize", it) }
                pageNumber?.let { parameter("pageNumber", it) }
                // Each filter and sort adds its own key. Repeated keys are appended as repeated
                // query parameters, not merged.
                filters.forEach { parameter(it.key, it.value) }
                sorts.forEach { parameter(it.key, it.value) }
                // An empty set omits the parameter entirely rather than sending an empty value.
                if (expand.isNotEmpty()) {
                    // Names are joined in the set's iteration order, so {A, B} becomes
                    // "expand=A,B". The parameter is sent once, not once per expansion.
                    val value = expand.joinToString(separator = ",") { it.value }
                    parameter("expand", value)
                }
                headers.append("Cache-Control", "max-age=3600")
            }
            // If decoding the page fails, control falls to the SerializationException or
            // NoTransformationFoundException handlers below, not the HTTP ones.
            return ApiResponse.success(response.body<PageDTO<PlantDTO>>())
        } catch (e: ClientRequestException) {
            when (e.status()) {
                // A 401 carries no server text, only a fixed code the caller can match on.
                401 -> {
                    Logger.e("RestHttpClient", e.message)
                    return ApiResponse.Failure(
                        listOf(ApiResponseError("AUTH_NOT_AUTHORIZED", ApiResponseErrorCode.AUTH_NOT_AUTHORIZED))
                    )
                }

                404 -> {
                    // On 404 the server's error body supplies the message passed to the caller.
                    // Other 4xx statuses keep the raw text instead.
                    val body = e.body()
                    Logger.e("RestHttpClient", body.reason())
                    return ApiResponse.Failure(
                        listOf(ApiResponseError(body.message, ApiResponseErrorCode.ENTITY_NOT_FOUND))
                    )
                }

                else -> {
                    Logger.e("RestHttpClient", e.message)
                    val status = e.status()
                    // The body is read as plain text so that any 4xx payload can be returned,
                    // whatever its shape.
                    val body = HttpErrorBody(e.status(), e.response.bodyAsText())
                    return ApiResponse.HttpError(status, body)
                }
            }
        } catch (e: ServerResponseException) {
            Logger.e("RestHttpClient", e.message)
            // Only 5xx responses are reported to the event logger. Client errors are just logged
            // locally.
            client.eventLogger.logRuntimeException(e.toRuntimeException())
            val status = e.status()
            val body = e.body()
            return ApiResponse.HttpError(status, body)
        } catch (e: IOException) {
            // The message may be null. It is emptied only for logging, and the nullable value is
            // passed on unchanged.
            Logger.e("RestHttpClient", e.message.orEmpty())
            return ApiResponse.NetworkError(e.message)
        } catch (e: SerializationException) {
            Logger.e("RestHttpClient", e.message.orEmpty())
            return ApiResponse.SerializationError(e.message)
        } catch (e: NoTransformationFoundException) {
            Logger.e("RestHttpClient", e.message.orEmpty())
            return ApiResponse.SerializationError(e.message)
        }
    }

    /**
     * Die Methode ruft ein PlantDTO-Objekt mit der angegebenen [id] asynchron vom REST-Webservice ab,
     * sofern es noch nicht zwischengespeichert ist.
     *
     * Anschließend wird der Zwischenspeicher aktualisiert, in dem abgerufene Pflanzendaten abgelegt werden.
     *
     * @return Ein [ApiResponse]-Objekt mit dem Ergebnis der Anfrage.
     *      Tritt dabei ein unerwarteter Fehler auf, wird null zurückgegeben.
     */
    suspend fun getById(
        id: Long,
        expand: Set<PlantExpansion> = emptySet(),
    ): ApiResponse<PlantDTO>? {

        var cacheKey = "plants/$id"
        if(expand.isNotEmpty()) {
            // Sorting makes the key independent of the set's iteration order, so the same
            // expansions always share one cache entry; an empty set keeps the bare path.
            cacheKey = "$cacheKey?expand=${expand.sorted().joinToString(",", transform=PlantExpansion::value)}"
        }

        // The lock is held across the network call, so concurrent lookups run one after another
        // and a second request for the same key finds the first one's stored result.
        return mutex.withLock {
            // Any key without a stored value, or whose stored value is null, is fetched again.
            if(cache[cacheKey] == null) {
                try {
                    val fetched = client.callCatching<PlantDTO> {
                        get("plants/{id}") {
                            headers.append("Cache-Control", "max-age=3600")
                            // Setzt die ID an Stelle des Platzhalters im Pfad ein
                            url {
                                // The path template is filled in after the request is built,
                                // replacing only the segment that is exactly "{id}".
                                encodedPathSegments = encodedPathSegments.map { if (it == "{id}") "$id" else it }
                            }
                            if(expand.isNotEmpty()) {
                                parameter("expand",
                                    expand.joinToString(",", transform=PlantExpansion::value))
                            }
                        }.body<PlantDTO>()
                    }
                    if (fetched !is ApiResponse.Success) return@withLock fetched
                    cache[cacheKey] = fetched
                } catch (e: Exception) {
                    Logger.e("PlantClient", e.message.toString())
                    // Nothing is stored on an exception, so the next call for this key tries the
                    // request again.
                    return@withLock null
                }
            }
            cache[cacheKey]
        }
    }

    /**
     * Downloads the image bytes of a plant and maps each failure to an [ApiResponse].
     */
    suspend fun image(id: Long): ApiResponse<ByteArray> {
        return try {
            val builder = HttpRequestBuilder()
            builder.url("plants/{id}/images")
            // Substitutes the plant id into the path template
            builder.url { pathSegments = pathSegments.map { if (it == "{id}") id.toString() else it } }
            builder.method = HttpMethod.Get
            val response = HttpStatement(builder, client.client).execute()

            val bytes = response.body<ByteArray>()

            ApiResponse.success(bytes)
        } catch (e: ClientRequestException) {
            when (e.status()) {
                401 -> {
                    Logger.e("RestHttpClient", e.message)
                    ApiResponse.Failure(
                        listOf(ApiResponseError("AUTH_NOT_AUTHORIZED", ApiResponseErrorCode.AUTH_NOT_AUTHORIZED))
                    )
                }
                404 -> {
                    // A 404 body of another shape than HttpErrorBody is passed on as its raw text.
                    val body = e.body()
                    Logger.e("RestHttpClient", body.reason())
                    ApiResponse.Failure(
                        listOf(ApiResponseError(body.message, ApiResponseErrorCode.ENTITY_NOT_FOUND))
                    )
                }
                else -> {
                    Logger.e("RestHttpClient", e.message)
                    // Other 4xx statuses keep the raw response text as the message of the error
                    // body.
                    ApiResponse.HttpError(e.status(), HttpErrorBody(e.status(), e.response.bodyAsText()))
                }
            }
        } catch (e: ServerResponseException) {
            Logger.e("RestHttpClient", e.message)
            // Only server errors are also sent to the event logger; client errors are just logged
            // locally.
            client.eventLogger.logRuntimeException(e.toRuntimeException())
            ApiResponse.HttpError(e.status(), e.body())
        } catch (e: IOException) {
            // The message can be null, so an empty string is logged instead.
            Logger.e("RestHttpClient", e.message ?: "")
            ApiResponse.NetworkError(e.message)
        } catch (e: SerializationException) {
            Logger.e("RestHttpClient", e.message ?: "")
            ApiResponse.SerializationError(e.message)
        } catch (e: NoTransformationFoundException) {
            Logger.e("RestHttpClient", e.message ?: "")
            // A body that cannot be turned into a ByteArray is reported the same way as a decoding
            // failure.
            ApiResponse.SerializationError(e.message)
        }
    }

    // Sends a GET for a plant's preview image, reads the bytes, and maps
    // each failure to an ApiResponse, logging it on the way.
    suspend fun imagePreview(id: Long): ApiResponse<ByteArray> {
        try {
            val response = client.client.get("plants/{id}/images-preview") {
                url {
                    // The "{id}" placeholder is swapped per path segment instead of string
                    // formatting, so the id is encoded as one segment.
                    pathSegments = pathSegments.map { if (it == "{id}") id.toString() else it }
                }
            }
            // The whole body is read into a byte array, whether or not a Content-Length header is
            // present.
            val bytes = response.body<ByteArray>()
            return ApiResponse.success(bytes)
        } catch (e: ClientRequestException) {
            // Only 401 and 404 become Failure with a fixed code; every other 4xx is passed through
            // as HttpError with the raw body text.
            when (e.status()) {
                401 -> {
                    Logger.e("RestHttpClient", e.message)
                    return ApiResponse.Failure(listOf(ApiResponseError("AUTH_NOT_AUTHORIZED", ApiResponseErrorCode.AUTH_NOT_AUTHORIZED)))
                }
                404 -> {
                    // A 404 is expected to carry an HttpErrorBody; if the body is absent the cast
                    // throws instead of returning a Failure.
                    val responseBody = e.response.call.bodyNullable(typeInfo<HttpErrorBody>()) as HttpErrorBody
                    Logger.e("RestHttpClient", responseBody.reason())
                    return ApiResponse.Failure(listOf(ApiResponseError(responseBody.message, ApiResponseErrorCode.ENTITY_NOT_FOUND)))
                }
                else -> {
                    Logger.e("RestHttpClient", e.message)
                    val responseBody = HttpErrorBody(e.status(), e.response.bodyAsText())
                    return ApiResponse.HttpError(e.status(), responseBody)
                }
            }
        } catch (e: ServerResponseException) {
            Logger.e("RestHttpClient", e.message)
            // Server errors alone are also sent to the event logger as runtime exceptions; client
            // errors are only logged locally.
            client.eventLogger.logRuntimeException(e.toRuntimeException())
            return ApiResponse.HttpError(e.status(), e.body())
        } catch (e: IOException) {
            Logger.e("RestHttpClient", e.message ?: "")
            return ApiResponse.NetworkError(e.message)
        } catch (e: SerializationException) {
            Logger.e("RestHttpClient", e.message ?: "")
            return ApiResponse.SerializationError(e.message)
        } catch (e: NoTransformationFoundException) {
            Logger.e("RestHttpClient", e.message ?: "")
            return ApiResponse.SerializationError(e.message)
        }
    }

    /**
     * A null input is passed to setBody as is; any ClientRequestException,
     * ServerResponseException, IOException or serialization failure is returned as an ApiResponse
     * rather than thrown, and other exceptions propagate.
     */
    suspend fun share(id: Long, input: PlantSharingInput?): ApiResponse<PlantDTO> {
        return try {
            val response: HttpResponse = client.client.put("plants/{id}/manage-sharing") {
                // fill the plant id into the path template
                url { encodedPath = encodedPath.replace("{id}", id.toString()) }
                setBody(input)
            }
            val plant = response.body<PlantDTO>()
            ApiResponse.success(plant)
        } catch (e: ClientRequestException) {
            val status = e.status()
            if (status == 401) {
                Logger.e("RestHttpClient", e.message)
                ApiResponse.Failure(listOf(ApiResponseError(
                    "AUTH_NOT_AUTHORIZED", ApiResponseErrorCode.AUTH_NOT_AUTHORIZED)))
            } else if (status == 404) {
                // A 404 body of another shape than HttpErrorBody is passed on as its raw text.
                val body = e.body()
                Logger.e("RestHttpClient", body.reason())
                ApiResponse.Failure(listOf(ApiResponseError(
                    body.message, ApiResponseErrorCode.ENTITY_NOT_FOUND)))
            } else {
                Logger.e("RestHttpClient", e.message)
                // Any other 4xx keeps its status and raw body text, so the caller sees the
                // server's reply unparsed.
                ApiResponse.HttpError(e.status(), HttpErrorBody(e.status(), e.response.bodyAsText()))
            }
        } catch (e: ServerResponseException) {
            Logger.e("RestHttpClient", e.message)
            // Only 5xx failures go to the event logger; 4xx, network and serialization errors are
            // just logged locally.
            client.eventLogger.logRuntimeException(e.toRuntimeException())
            ApiResponse.HttpError(e.status(), e.body())
        } catch (e: IOException) {
            Logger.e("RestHttpClient", e.message ?: "")
            ApiResponse.NetworkError(e.message)
        } catch (e: SerializationException) {
            Logger.e("RestHttpClient", e.message ?: "")
            ApiResponse.SerializationError(e.message)
        } catch (e: NoTransformationFoundException) {
            Logger.e("RestHttpClient", e.message ?: "")
            ApiResponse.SerializationError(e.message)
        }
    }

    // Uploads the image first when one is given, then sends the plant data;
    // every failure is mapped into an ApiResponse.
    suspend fun update(id: Long, plantDto: PlantUpdateInput, file: ImageFile?): ApiResponse<PlantDTO> {
        // A failed image upload returns its errors at once and the plant data is never sent; a
        // successful upload is followed by the data update.
        file?.let {
            val imageResponse = updateImage(id, it)
            if (imageResponse is ApiResponse.Failure) {
                return ApiResponse.failure(imageResponse.errors)
            }
        }
        return try {
            val simpleClient = client.client
            // The path is sent with a literal "{id}" segment; the url block swaps that segment for
            // the numeric id, so any other placeholder would be sent unchanged.
            val response = simpleClient.put("plants/{id}") {
                // Fill the id placeholder of the path
                url { pathSegments = pathSegments.map { segment -> if (segment == "{id}") id.toString() else segment } }
                setBody(plantDto)
            }.body<PlantDTO>()
            ApiResponse.success(response)
        } catch (e: ClientRequestException) {
            when (e.status()) {
                401 -> {
                    Logger.e("RestHttpClient", message = e.message)
                    ApiResponse.Failure(
                        listOf(
                            ApiResponseError(
                                message = "AUTH_NOT_AUTHORIZED",
                                code = ApiResponseErrorCode.AUTH_NOT_AUTHORIZED
                            )
                        )
                    )
                }

                404 -> {
                    // A 404 body is read as HttpErrorBody, so its message becomes the error text
                    // of ENTITY_NOT_FOUND.
                    val response = e.body()
                    Logger.e("RestHttpClient", message = response.reason())
                    ApiResponse.Failure(
                        listOf(
                            ApiResponseError(
                                message = response.message,
                                code = ApiResponseErrorCode.ENTITY_NOT_FOUND
                            )
                        )
                    )
                }

                else -> {
                    Logger.e("RestHttpClient", message = e.message)
                    // Other 4xx statuses keep the raw response text rather than parsing it, so an
                    // unexpected body shape cannot fail here.
                    val response = e.response.bodyAsText()
                    ApiResponse.HttpError(e.status(), HttpErrorBody(e.status(), response))
                }
            }
        } catch (e: ServerResponseException) {
            Logger.e("RestHttpClient", message = e.message)
            // Only server errors are also reported to the event logger; client, network and
            // parsing failures are only written to Logger.
            client.eventLogger.logRuntimeException(e.toRuntimeException())
            ApiResponse.HttpError(e.status(), e.body())
        } catch (e: IOException) {

            // Exception messages may be null, so they are logged as empty strings.
            Logger.e("RestHttpClient", message = e.message.orEmpty())
            ApiResponse.NetworkError(e.message)
        } catch (e: SerializationException) {

            Logger.e("RestHttpClient", message = e.message.orEmpty())
            ApiResponse.SerializationError(e.message)
        } catch (e: NoTransformationFoundException) {

            // A response body that cannot be turned into PlantDTO is reported the same way as a
            // serialization failure.
            Logger.e("RestHttpClient", message = e.message.orEmpty())
            ApiResponse.SerializationError(e.message)
        }
    }

    /**
     * Uploads an image for a plant and maps request, network and
     * serialization failures to an [ApiResponse].
     */
    suspend fun updateImage(plantId: Long, file: ImageFile): ApiResponse<Unit> =
        try {

            // The path keeps its {id} placeholder here; UpdateImageUrl(plantId) inside the builder
            // is relied on to set the real URL before the request is sent.
            client.client
                .post("plants/{id}/images") {
                    url(UpdateImageUrl(plantId))
                    setBody(MultiPartFormDataContent(formData(SimpleClientUploadImageForm(plantId, file))))
                }
            ApiResponse.success(Unit)
        } catch (e: ClientRequestException) {
            // Only 401 and 404 get typed error codes; every other 4xx is passed through as an
            // HttpError carrying the raw response text.
            when (e.status()) {
                401 -> {
                    Logger.e("RestHttpClient", e.message)
                    ApiResponse.Failure(
                        errors = listOf(
                            ApiResponseError(
                                message = "AUTH_NOT_AUTHORIZED",
                                code = ApiResponseErrorCode.AUTH_NOT_AUTHORIZED
                            )
                        )
                    )
                }

                404 -> {
                    // A 404 body of another shape than HttpErrorBody is passed on as its raw text.
                    val errorBody = e.body()
                    Logger.e("RestHttpClient", errorBody.reason())
                    ApiResponse.Failure(
                        errors = listOf(
                            ApiResponseError(
                                message = errorBody.message,
                                code = ApiResponseErrorCode.ENTITY_NOT_FOUND
                            )
                        )
                    )
                }

                else -> {
                    Logger.e("RestHttpClient", e.message)
                    // The raw text is wrapped rather than parsed, so a non-JSON error body cannot
                    // fail this branch.
                    val errorBody = HttpErrorBody(
                        statusCode = e.status(),
                        message = e.response.bodyAsText()
                    )
                    ApiResponse.HttpError(
                        code = e.status(),
                        error = errorBody
                    )
                }
            }
        } catch (e: ServerResponseException) {
            Logger.e("RestHttpClient", e.message)
            // Only 5xx responses are reported to the event logger; client, network and
            // serialization failures are only written to the local log.
            client.eventLogger.logRuntimeException(e.toRuntimeException())
            ApiResponse.HttpError(
                code = e.status(),
                error = e.body()
            )
        } catch (e: IOException) {
            // Exception messages may be null, and the log call is given an empty string in that
            // case.
            Logger.e("RestHttpClient", e.message ?: "")
            ApiResponse.NetworkError(
                errorBody = e.message
            )
        } catch (e: SerializationException) {
            Logger.e("RestHttpClient", e.message ?: "")
            ApiResponse.SerializationError(
                errorBody = e.message
            )
        } catch (e: NoTransformationFoundException) {
            // A body that has no matching converter is reported the same way as malformed JSON.
            Logger.e("RestHttpClient", e.message ?: "")
            ApiResponse.SerializationError(
                errorBody = e.message
            )
        }

    suspend fun updateMetadata(
        id: Long,
        input: PlantCustomPropertiesUpdateInput
    ): ApiResponse<PlantCustomPropertiesDTO> = try {
        ApiResponse.success(client.client.put("plants/{id}/custom-properties/{key}") {
            // Fill in the path placeholders
            url {
                // The placeholders are swapped per path segment, so the id and the key are each
                // encoded as a single segment.
                pathSegments = pathSegments.map {
                    when (it) {
                        "{id}" -> id.toString()
                        "{key}" -> input.key.toString()
                        else -> it
                    }
                }
            }
            setBody(input)
        }.body<PlantCustomPropertiesDTO>())
    } catch (e: ClientRequestException) {
        // ClientRequestException covers 4xx responses; only 401 and 404 are mapped to typed
        // failures, every other client status becomes an HttpError carrying the raw body text.
        when (e.status()) {
            401 -> {
                Logger.e("RestHttpClient", e.message)
                ApiResponse.Failure(
                    listOf(
                        ApiResponseError("AUTH_NOT_AUTHORIZED", ApiResponseErrorCode.AUTH_NOT_AUTHORIZED)
                    )
                )
            }
            404 -> {
                // An error body of another shape than HttpErrorBody is passed on as its raw text.
                val errorBody = e.body()
                Logger.e("RestHttpClient", errorBody.reason())
                ApiResponse.Failure(
                    listOf(
                        ApiResponseError(errorBody.message, ApiResponseErrorCode.ENTITY_NOT_FOUND)
                    )
                )
            }
            else -> {
                Logger.e("RestHttpClient", e.message)
                val errorCode = e.status()
                ApiResponse.HttpError(errorCode, HttpErrorBody(e.status(), e.response.bodyAsText()))
            }
        }
    } catch (e: ServerResponseException) {
        Logger.e("RestHttpClient", e.message)
        // Only 5xx responses are reported to the event logger; client errors and network failures
        // are logged locally only.
        client.eventLogger.logRuntimeException(e.toRuntimeException())
        val errorCode = e.status()
        ApiResponse.HttpError(errorCode, e.body())
    } catch (e: IOException) {
        Logger.e("RestHttpClient", e.message ?: "")
        ApiResponse.NetworkError(e.message)
    } catch (e: SerializationException) {
        Logger.e("RestHttpClient", e.message ?: "")
        ApiResponse.SerializationError(e.message)
    } catch (e: NoTransformationFoundException) {
        Logger.e("RestHttpClient", e.message ?: "")
        ApiResponse.SerializationError(e.message)
    }
}
