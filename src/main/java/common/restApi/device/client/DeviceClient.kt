/*
 * Sends device requests, plus one plant-device request, through the Ktor client wrapped by
 * RestHttpClient, and turns each handled outcome into an ApiResponse instead of throwing. Each
 * method builds a fresh HttpRequestBuilder from a relative path and fills any path placeholder. It
 * then attaches a body or query parameters, executes the request through HttpStatement and decodes
 * the response into the expected DTO. All six methods share one catch ladder: 401 and 404 become
 * Failure, other 4xx and all 5xx become HttpError, I/O errors become NetworkError and decoding
 * errors become SerializationError. Only 5xx is also reported to the client's event logger.
 */
package common.restApi.device.client

import common.api.response.ApiResponse
import common.api.response.ApiResponseError
import common.api.response.ApiResponseErrorCode
import common.api.response.HttpErrorBody
import common.api.response.reason
import common.restApi.PageDTO
import common.restApi.RestHttpClient
import common.restApi.body
import common.restApi.device.AllRequestParams
import common.restApi.device.DeviceCreateInput
import common.restApi.device.DeviceDTO
import common.restApi.device.DeviceSort
import common.restApi.device.DeviceUpdateInput
import common.restApi.device.ManagePlantDeviceInput
import common.restApi.plant.PlantDTO
import common.restApi.status
import common.restApi.toRuntimeException
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.encodeURLParameter
import io.ktor.http.encodedPath
import java.io.IOException
import kotlinx.serialization.SerializationException
import logger.Logger

/**
 * Keeps no mutable state of its own, so calls do not depend on each other's order. It reads
 * client.client to run requests and client.eventLogger to record server errors. Paths are
 * relative, and this class adds no host or scheme.
 */
class DeviceClient(private val client: RestHttpClient) {

    /**
     * Sends PUT to plants/{plantId}/devices with the input as body, and on success returns the
     * plant, not a device. For example, plantId 42 gives the path plants/42/devices.
     */
    suspend fun assignDeviceToPlant(
        plantId: Long,
        input: ManagePlantDeviceInput
    ): ApiResponse<PlantDTO> {
        try {
            val request = HttpRequestBuilder().apply {
                // The literal placeholder must be in the path before the url block below runs,
                // because that block only rewrites text already in encodedPath.
                url("plants/{plantId}/devices")
                // fill the path placeholder
                url { encodedPath = encodedPath.replace("{plantId}", plantId.toString()) }
                // The input object is passed to Ktor unchanged, so turning it into bytes depends
                // on the body serialization installed on client.client.
                setBody(input)
                method = HttpMethod.Put
            }
            // Without a block, execute() reads the whole response before returning, so result.body
            // can be read afterwards. When Ktor response validation is on, a 4xx or 5xx status
            // throws ClientRequestException or ServerResponseException here.
            val result = HttpStatement(request, client.client).execute()
            // If the body does not match PlantDTO, decoding throws SerializationException or
            // NoTransformationFoundException. Both are caught below, so a 200 with an unexpected
            // shape ends as SerializationError, not success.
            return ApiResponse.success(result.body<PlantDTO>())
        } catch (e: ClientRequestException) {
            // status() yields the numeric code, which is compared with the Int value of each
            // HttpStatusCode, for example 401 or 404.
            val status = e.status()
            return when {
                (status == HttpStatusCode.Unauthorized.value) -> {
                    // On 401 the response body is ignored. The Failure carries a fixed message
                    // equal to the code name, so callers can branch on
                    // ApiResponseErrorCode.AUTH_NOT_AUTHORIZED alone.
                    Logger.e("RestHttpClient", e.message)
                    ApiResponse.Failure(
                        listOf(
                            ApiResponseError(
                                "AUTH_NOT_AUTHORIZED",
                                ApiResponseErrorCode.AUTH_NOT_AUTHORIZED
                            )
                        )
                    )
                }

                (status == HttpStatusCode.NotFound.value) -> {
                    // Only on 404 is the error body decoded through the imported body() extension.
                    // Its message is passed to the caller, tagged ENTITY_NOT_FOUND.
                    val error = e.body()
                    Logger.e("RestHttpClient", error.reason())
                    ApiResponse.Failure(
                        listOf(
                            ApiResponseError(
                                error.message,
                                ApiResponseErrorCode.ENTITY_NOT_FOUND
                            )
                        )
                    )
                }

                else -> {
                    // Any other 4xx, such as 400 or 409, keeps the status and the raw response
                    // text in an HttpError, and no server message is parsed.
                    Logger.e("RestHttpClient", e.message)
                    ApiResponse.HttpError(
                        code = status,
                        error = HttpErrorBody(status, e.response.bodyAsText())
                    )
                }
            }
        } catch (e: ServerResponseException) {
            // 5xx is the only case reported to client.eventLogger as a runtime exception before
            // HttpError is returned with the decoded error body.
            Logger.e("RestHttpClient", e.message)
            client.eventLogger.logRuntimeException(e.toRuntimeException())
            return ApiResponse.HttpError(code = e.status(), error = e.body())
        } catch (e: IOException) {
            // An IOException message can be null, so the log falls back to an empty string, while
            // NetworkError receives the message as is, possibly null.
            Logger.e("RestHttpClient", e.message ?: "")
            return ApiResponse.NetworkError(e.message)
        } catch (e: SerializationException) {
            // Exceptions outside these five types, coroutine cancellation included, are not caught
            // and reach the caller.
            Logger.e("RestHttpClient", e.message ?: "")
            val message = e.message
            return ApiResponse.SerializationError(message)
        } catch (e: NoTransformationFoundException) {
            // NoTransformationFoundException means no converter could produce the target type from
            // the response. It is reported the same way as a malformed body.
            Logger.e("RestHttpClient", e.message ?: "")
            val message = e.message
            return ApiResponse.SerializationError(message)
        }
    }

    /**
     * POSTs the DeviceCreateInput to devices and returns the DeviceDTO decoded from the response.
     * There is no placeholder, so the path needs no rewrite.
     */
    suspend fun create(input: DeviceCreateInput): ApiResponse<DeviceDTO> {
        try {
            val request = HttpRequestBuilder().apply {
                url("devices")
                setBody(input)
                method = HttpMethod.Post
            }
            // Same execution path as the other methods: a 4xx or 5xx throws into the catch ladder
            // below instead of reaching the decode.
            val result = HttpStatement(request, client.client).execute()
            return ApiResponse.success(result.body<DeviceDTO>())
        } catch (e: ClientRequestException) {
            val status = e.status()
            return when {
                (status == HttpStatusCode.Unauthorized.value) -> {
                    Logger.e("RestHttpClient", e.message)
                    ApiResponse.Failure(
                        listOf(
                            ApiResponseError(
                                "AUTH_NOT_AUTHORIZED",
                                ApiResponseErrorCode.AUTH_NOT_AUTHORIZED
                            )
                        )
                    )
                }

                (status == HttpStatusCode.NotFound.value) -> {
                    // A 404 from this POST is also mapped to ENTITY_NOT_FOUND, using the server's
                    // message.
                    val error = e.body()
                    Logger.e("RestHttpClient", error.reason())
                    ApiResponse.Failure(
                        listOf(
                            ApiResponseError(
                                error.message,
                                ApiResponseErrorCode.ENTITY_NOT_FOUND
                            )
                        )
                    )
                }

                else -> {
                    Logger.e("RestHttpClient", e.message)
                    ApiResponse.HttpError(
                        code = status,
                        error = HttpErrorBody(status, e.response.bodyAsText())
                    )
                }
            }
        } catch (e: ServerResponseException) {
            // As elsewhere, a 5xx is reported to the event logger before the HttpError is
            // returned.
            Logger.e("RestHttpClient", e.message)
            client.eventLogger.logRuntimeException(e.toRuntimeException())
            return ApiResponse.HttpError(code = e.status(), error = e.body())
        } catch (e: IOException) {
            Logger.e("RestHttpClient", e.message ?: "")
            return ApiResponse.NetworkError(e.message)
        } catch (e: SerializationException) {
            Logger.e("RestHttpClient", e.message ?: "")
            val message = e.message
            return ApiResponse.SerializationError(message)
        } catch (e: NoTransformationFoundException) {
            Logger.e("RestHttpClient", e.message ?: "")
            val message = e.message
            return ApiResponse.SerializationError(message)
        }
    }

    /**
     * Sends DELETE to devices/{id} with no body. For example, id 7 gives devices/7.
     */
    suspend fun delete(id: Long): ApiResponse<Boolean> {
        try {
            val request = HttpRequestBuilder().apply {
                url("devices/{id}")
                // fill the path placeholder
                url { encodedPath = encodedPath.replace("{id}", id.toString()) }
                method = HttpMethod.Delete
            }
            val result = HttpStatement(request, client.client).execute()
            // The success value is whatever Boolean the server sends, so a false response still
            // comes back wrapped as success.
            return ApiResponse.success(result.body<Boolean>())
        } catch (e: ClientRequestException) {
            val status = e.status()
            return when {
                (status == HttpStatusCode.Unauthorized.value) -> {
                    Logger.e("RestHttpClient", e.message)
                    ApiResponse.Failure(
                        listOf(
                            ApiResponseError(
                                "AUTH_NOT_AUTHORIZED",
                                ApiResponseErrorCode.AUTH_NOT_AUTHORIZED
                            )
                        )
                    )
                }

                (status == HttpStatusCode.NotFound.value) -> {
                    // A 404 here is the usual result for an id the server cannot find, and it
                    // comes back as Failure, not HttpError.
                    val error = e.body()
                    Logger.e("RestHttpClient", error.reason())
                    ApiResponse.Failure(
                        listOf(
                            ApiResponseError(
                                error.message,
                                ApiResponseErrorCode.ENTITY_NOT_FOUND
                            )
                        )
                    )
                }

                else -> {
                    Logger.e("RestHttpClient", e.message)
                    ApiResponse.HttpError(
                        code = status,
                        error = HttpErrorBody(status, e.response.bodyAsText())
                    )
                }
            }
        } catch (e: ServerResponseException) {
            Logger.e("RestHttpClient", e.message)
            client.eventLogger.logRuntimeException(e.toRuntimeException())
            return ApiResponse.HttpError(code = e.status(), error = e.body())
        } catch (e: IOException) {
            Logger.e("RestHttpClient", e.message ?: "")
            return ApiResponse.NetworkError(e.message)
        } catch (e: SerializationException) {
            Logger.e("RestHttpClient", e.message ?: "")
            val message = e.message
            return ApiResponse.SerializationError(message)
        } catch (e: NoTransformationFoundException) {
            Logger.e("RestHttpClient", e.message ?: "")
            val message = e.message
            return ApiResponse.SerializationError(message)
        }
    }

    /**
     * Each non-null argument adds exactly one query parameter, sorts excepted, and null arguments
     * are left out entirely. The params argument is not read by this method.
     */
    suspend fun getAll(
        params: AllRequestParams? = null,
        idIn: String? = null,
        statusIn: String? = null,
        statusNotIn: String? = null,
        customPropertiesFilterKeys: String? = null,
        customPropertiesFilterValues: String? = null,
        sorts: List<DeviceSort>? = null,
        pageSize: Int? = null
    ): ApiResponse<PageDTO<DeviceDTO>> {
        try {
            val request = HttpRequestBuilder().apply {
                url("devices")
                // With pageSize 20 and statusIn "ACTIVE" and all else null, the request is GET
                // devices?pageSize=20&where.status_in=ACTIVE.
                pageSize?.let { parameter("pageSize", value = it) }
                // Each DeviceSort adds its own key and value. Ktor's parameter appends rather than
                // replaces, so two sorts with the same key produce a repeated parameter.
                sorts?.forEach { sort ->
                    parameter(sort.key, sort.value)
                }
                // The filter strings are sent as given. Any list format inside them is left to the
                // caller and the server.
                idIn?.let { parameter("where.id_in", value = it) }
                statusIn?.let { parameter("where.status_in", value = it) }
                statusNotIn?.let { parameter("where.status_not_in", value = it) }
                customPropertiesFilterKeys?.let {
                    parameter("customPropertiesFilterKeys", value = it)
                }
                customPropertiesFilterValues?.let { parameter("customPropertiesFilterValues", value = it) }
                // Under HTTP caching rules, max-age=3600 lets a cache along the way answer with a
                // stored response up to one hour old. Recent changes may therefore not show up at
                // once.
                headers.append(HttpHeaders.CacheControl, "max-age=3600")
                method = HttpMethod.Get
            }
            val result = HttpStatement(request, client.client).execute()
            // The whole page wrapper is decoded, so a response that is not shaped like
            // PageDTO<DeviceDTO> becomes SerializationError.
            return ApiResponse.success(result.body<PageDTO<DeviceDTO>>())
        } catch (e: ClientRequestException) {
            val status = e.status()
            return when {
                (status == HttpStatusCode.Unauthorized.value) -> {
                    Logger.e("RestHttpClient", e.message)
                    ApiResponse.Failure(
                        listOf(
                            ApiResponseError(
                                "AUTH_NOT_AUTHORIZED",
                                ApiResponseErrorCode.AUTH_NOT_AUTHORIZED
                            )
                        )
                    )
                }

                (status == HttpStatusCode.NotFound.value) -> {
                    val error = e.body()
                    Logger.e("RestHttpClient", error.reason())
                    ApiResponse.Failure(
                        listOf(
                            ApiResponseError(
                                error.message,
                                ApiResponseErrorCode.ENTITY_NOT_FOUND
                            )
                        )
                    )
                }

                else -> {
                    Logger.e("RestHttpClient", e.message)
                    ApiResponse.HttpError(
                        code = status,
                        error = HttpErrorBody(status, e.response.bodyAsText())
                    )
                }
            }
        } catch (e: ServerResponseException) {
            Logger.e("RestHttpClient", e.message)
            client.eventLogger.logRuntimeException(e.toRuntimeException())
            return ApiResponse.HttpError(code = e.status(), error = e.body())
        } catch (e: IOException) {
            Logger.e("RestHttpClient", e.message ?: "")
            return ApiResponse.NetworkError(e.message)
        } catch (e: SerializationException) {
            Logger.e("RestHttpClient", e.message ?: "")
            val message = e.message
            return ApiResponse.SerializationError(message)
        } catch (e: NoTransformationFoundException) {
            Logger.e("RestHttpClient", e.message ?: "")
            val message = e.message
            return ApiResponse.SerializationError(message)
        }
    }

    /**
     * Sends GET to devices/{identifier} with a string key, using the same one-hour Cache-Control
     * header as getAll.
     */
    suspend fun getByIdentifier(identifier: String): ApiResponse<DeviceDTO> {
        try {
            val request = HttpRequestBuilder().apply {
                // The identifier is percent-encoded before substitution, so "a b/c" becomes
                // devices/a%20b%2Fc and stays one path segment.
                url("devices/{identifier}")
                // The header and the path are separate parts of the builder, so adding the header
                // before filling the placeholder does not change the request.
                headers.append(HttpHeaders.CacheControl, "max-age=3600")
                // fill the path placeholder
                url { encodedPath = encodedPath.replace("{identifier}", identifier.encodeURLParameter()) }
                method = HttpMethod.Get
            }
            val result = HttpStatement(request, client.client).execute()
            return ApiResponse.success(result.body<DeviceDTO>())
        } catch (e: ClientRequestException) {
            val status = e.status()
            return when {
                (status == HttpStatusCode.Unauthorized.value) -> {
                    Logger.e("RestHttpClient", e.message)
                    ApiResponse.Failure(
                        listOf(
                            ApiResponseError(
                                "AUTH_NOT_AUTHORIZED",
                                ApiResponseErrorCode.AUTH_NOT_AUTHORIZED
                            )
                        )
                    )
                }

                (status == HttpStatusCode.NotFound.value) -> {
                    // A 404 is the case an unknown identifier most directly produces, and it
                    // returns the server's message as ENTITY_NOT_FOUND.
                    val error = e.body()
                    Logger.e("RestHttpClient", error.reason())
                    ApiResponse.Failure(
                        listOf(
                            ApiResponseError(
                                error.message,
                                ApiResponseErrorCode.ENTITY_NOT_FOUND
                            )
                        )
                    )
                }

                else -> {
                    Logger.e("RestHttpClient", e.message)
                    ApiResponse.HttpError(
                        code = status,
                        error = HttpErrorBody(status, e.response.bodyAsText())
                    )
                }
            }
        } catch (e: ServerResponseException) {
            Logger.e("RestHttpClient", e.message)
            client.eventLogger.logRuntimeException(e.toRuntimeException())
            return ApiResponse.HttpError(code = e.status(), error = e.body())
        } catch (e: IOException) {
            Logger.e("RestHttpClient", e.message ?: "")
            return ApiResponse.NetworkError(e.message)
        } catch (e: SerializationException) {
            Logger.e("RestHttpClient", e.message ?: "")
            val message = e.message
            return ApiResponse.SerializationError(message)
        } catch (e: NoTransformationFoundException) {
            Logger.e("RestHttpClient", e.message ?: "")
            val message = e.message
            return ApiResponse.SerializationError(message)
        }
    }

    /**
     * Sends PUT to devices/{id} with the DeviceUpdateInput as body and returns the DeviceDTO from
     * the response. The id travels only in the path.
     */
    suspend fun update(id: Long, input: DeviceUpdateInput): ApiResponse<DeviceDTO> {
        try {
            val request = HttpRequestBuilder().apply {
                url("devices/{id}")
                // fill the path placeholder
                url { encodedPath = encodedPath.replace("{id}", id.toString()) }
                setBody(input)
                method = HttpMethod.Put
            }
            // A 4xx or 5xx status throws here, so the decode below runs only for responses that
            // passed validation.
            val result = HttpStatement(request, client.client).execute()
            return ApiResponse.success(result.body<DeviceDTO>())
        } catch (e: ClientRequestException) {
            val status = e.status()
            return when {
                (status == HttpStatusCode.Unauthorized.value) -> {
                    Logger.e("RestHttpClient", e.message)
                    ApiResponse.Failure(
                        listOf(
                            ApiResponseError(
                                "AUTH_NOT_AUTHORIZED",
                                ApiResponseErrorCode.AUTH_NOT_AUTHORIZED
                            )
                        )
                    )
                }

                (status == HttpStatusCode.NotFound.value) -> {
                    val error = e.body()
                    Logger.e("RestHttpClient", error.reason())
                    ApiResponse.Failure(
                        listOf(
                            ApiResponseError(
                                error.message,
                                ApiResponseErrorCode.ENTITY_NOT_FOUND
                            )
                        )
                    )
                }

                else -> {
                    Logger.e("RestHttpClient", e.message)
                    ApiResponse.HttpError(
                        code = status,
                        error = HttpErrorBody(status, e.response.bodyAsText())
                    )
                }
            }
        } catch (e: ServerResponseException) {
            // A server error on update is reported to the event logger as well as returned, and no
            // retry is made.
            Logger.e("RestHttpClient", e.message)
            client.eventLogger.logRuntimeException(e.toRuntimeException())
            return ApiResponse.HttpError(code = e.status(), error = e.body())
        } catch (e: IOException) {
            Logger.e("RestHttpClient", e.message ?: "")
            return ApiResponse.NetworkError(e.message)
        } catch (e: SerializationException) {
            Logger.e("RestHttpClient", e.message ?: "")
            val message = e.message
            return ApiResponse.SerializationError(message)
        } catch (e: NoTransformationFoundException) {
            // Both decoding failures end in the same SerializationError, so callers cannot tell
            // them apart by type.
            Logger.e("RestHttpClient", e.message ?: "")
            val message = e.message
            return ApiResponse.SerializationError(message)
        }
    }

}
