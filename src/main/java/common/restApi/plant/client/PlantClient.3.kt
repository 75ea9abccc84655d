package common.restApi.plant.client

import common.api.response.ApiResponse
import common.api.response.ApiResponseError
import common.api.response.ApiResponseErrorCode
import common.api.response.HttpErrorBody
import common.api.response.reason
import common.restApi.PageDTO
import common.restApi.RestHttpClient
import common.restApi.body
import common.restApi.status
import common.restApi.toRuntimeException
import common.restApi.plant.PlantDTO
import common.restApi.plant.PlantExpansion
import common.restApi.plant.PlantFilter
import common.restApi.plant.PlantSort
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import java.io.IOException
import kotlinx.serialization.SerializationException
import logger.Logger

internal class PlantClient(
    private val restHttpClient: RestHttpClient
) {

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
            val response = restHttpClient.client.get("plants") {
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
                    val value = expand.joinToString(separator = ",") { it.name }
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
                    val body = e.response.body<HttpErrorBody>()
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
            restHttpClient.eventLogger.logRuntimeException(e.toRuntimeException())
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
}
