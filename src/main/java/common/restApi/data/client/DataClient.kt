/*
 * Sends time-series queries over HTTP and turns every outcome into an ApiResponse instead of
 * throwing. Each public call goes through get, which first rewrites the request's data-point map
 * through fix and optimize so that component keys and data types match the allowed matrix. It then
 * checks that the rewritten request is not empty, posts it, and decodes a TimeSeries. Known Ktor,
 * IO and serialization exceptions are mapped to Failure, HttpError, NetworkError or
 * SerializationError variants. The only shared state is the injected RestHttpClient, which
 * supplies the HTTP client and the event logger.
 */
package common.restApi.data.client

import common.api.response.ApiResponse
import common.api.response.ApiResponseError
import common.api.response.ApiResponseErrorCode
import common.api.response.HttpErrorBody
import common.api.response.reason
import common.restApi.RestHttpClient
import common.restApi.body
import common.restApi.status
import common.restApi.toRuntimeException
import common.restApi.data.TimeSeries
import common.restApi.data.TimeSeriesEntry
import common.restApi.data.TimeSeriesEntry.DataType
import common.restApi.data.TimeSeriesInput
import common.restApi.data.TimeSeriesLatestInput
import common.restApi.data.TimeSeriesRequest
import common.restApi.data.getDataTypes
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.util.reflect.TypeInfo
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.SerializationException
import logger.Logger

class DataClient(private val client: RestHttpClient) {
    // Renames "photovoltaic" to "pv" and keeps only the data types the matrix allows; entries left empty are dropped.
    private fun fix(input: Map<String, Set<DataType>>) =
        input.mapNotNull {
            // This is a substring replace, so "photovoltaic_x" becomes "pv_x". If both
            // "photovoltaic" and "pv" are keys, both end up as "pv" and toMap keeps the later
            // entry.
            val cType = it.key.replace("photovoltaic", "pv")
            if (optimize(cType, it.value).isNotEmpty()) {
                // For example, key "photovoltaic" with {A, B}, where the matrix for "pv" allows
                // only B, yields "pv" to {B}.
                cType to optimize(cType, it.value)
            } else {
                Logger.warning("DataClient", "No data types for $cType by data type matrix")
                null
            }
        }.toMap()

    /**
     * Only the two known request types are copied with filtered data points and unchanged device
     * ids. Any other subtype is passed through as is.
     */
    private fun fixBodyDueToMistypeFromOtherEndpoints(body: TimeSeriesRequest): Any =
        when (body) {
            is TimeSeriesInput -> body.copy(deviceIds = body.deviceIds, dataPoints = fix(body.dataPoints))
            is TimeSeriesLatestInput -> body.copy(deviceIds = body.deviceIds, dataPoints = fix(body.dataPoints))
            else -> body
        }

    private suspend fun get(url: String, body: TimeSeriesRequest): ApiResponse<TimeSeries> {
        // The caller's request object is never modified; a filtered copy is sent instead.
        val _body = fixBodyDueToMistypeFromOtherEndpoints(body)
        // Validity is checked on the filtered body, so a request whose data points are all
        // dropped by the matrix is rejected.
        return if (!((_body as? TimeSeriesRequest) ?: body).isValid) {
            ApiResponse.failure(
                ApiResponseError(message = "No device id or data points")
            )
        } else {
            try {
                val response: HttpResponse = client.client.post(url) {
                    // _body is typed Any, so its runtime class picks the serializer.
                    setBody(_body, TypeInfo(_body::class, _body::class.java))
                }
                // If the body cannot be decoded, the exception is caught by the serialization
                // branches below.
                ApiResponse.success(response.call.body<TimeSeries>())
            } catch (e: ClientRequestException) {
                // 4xx responses that arrive as ClientRequestException are handled by status code.
                when (e.status()) {
                    401 -> {
                        Logger.error("RestHttpClient", e.message)
                        // For 401 the response body is not read; a fixed auth error code is
                        // returned.
                        ApiResponse.Failure(
                            listOf(ApiResponseError("AUTH_NOT_AUTHORIZED", ApiResponseErrorCode.AUTH_NOT_AUTHORIZED))
                        )
                    }
                    404 -> {
                        // Reading the 404 body can itself throw; the raw response text is used
                        // when it cannot be read as an error body.
                        val errorBody = try {
                            e.response.call.body<HttpErrorBody>()
                        } catch (ex: Exception) {
                            // Cancellation is rethrown so that coroutine cancellation is not
                            // turned into an error response.
                            if (ex is CancellationException) throw ex
                            HttpErrorBody(e.status(), e.response.bodyAsText())
                        }
                        Logger.error("RestHttpClient", errorBody.reason())
                        ApiResponse.Failure(
                            listOf(ApiResponseError(errorBody.message, ApiResponseErrorCode.ENTITY_NOT_FOUND))
                        )
                    }
                    else -> {
                        Logger.error("RestHttpClient", e.message)
                        // Any other client status, for example 400 or 409, returns the status
                        // together with the raw response text.
                        ApiResponse.HttpError(
                            e.status(),
                            HttpErrorBody(
                                e.status(),
                                e.response.bodyAsText()
                            )
                        )
                    }
                }
            } catch (e: ServerResponseException) {
                Logger.error("RestHttpClient", e.message)
                // Only server errors are also recorded to the client's event logger.
                client.eventLogger.logRuntimeException(e.toRuntimeException())
                ApiResponse.HttpError(e.status(), e.body())
            } catch (e: IOException) {
                // IOException messages can be null, so an empty string is logged.
                Logger.error("RestHttpClient", e.message ?: "")
                ApiResponse.NetworkError(e.message)
            } catch (e: SerializationException) {
                Logger.error("RestHttpClient", e.message ?: "")
                ApiResponse.SerializationError(e.message)
            } catch (e: NoTransformationFoundException) {
                // This is raised when no converter can produce a TimeSeries from the response. It
                // is reported the same way as a serialization failure.
                Logger.error("RestHttpClient", e.message ?: "")
                ApiResponse.SerializationError(e.message)
            }
        }
    }

    /**
     * A request needs at least one device id and at least one data-point entry.
     */
    private val TimeSeriesRequest.isValid: Boolean
        get() = deviceIds.isNotEmpty() && dataPoints.isNotEmpty()

    /**
     * The result keeps only the requested types that the matrix lists for this component key; it
     * can be empty.
     */
    private fun optimize(cType: String, list: Set<DataType>) =
        list.intersect(TimeSeriesEntry.ComponentType.getDataTypes(cType))

    /**
     * The two entry points differ only in endpoint path and input type; both share the same
     * filtering and error mapping.
     */
    suspend fun getTimeSeries(input: TimeSeriesInput) = get("time-series", input)
    suspend fun getTimeSeriesLatest(input: TimeSeriesLatestInput) = get("time-series/latest", input)
}
