package common.restApi.plant.client

import common.api.response.ApiResponse
import common.api.response.ApiResponseError
import common.api.response.ApiResponseErrorCode
import common.api.response.HttpErrorBody
import common.api.response.reason
import common.restApi.RestHttpClient
import common.restApi.body
import common.restApi.status
import common.restApi.toRuntimeException
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsChannel
import io.ktor.client.statement.bodyAsText
import io.ktor.http.contentLength
import io.ktor.util.reflect.typeInfo
import io.ktor.utils.io.readFully
import java.io.IOException
import kotlinx.serialization.SerializationException
import logger.Logger

public class PlantClient(private val client: RestHttpClient) {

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
            // The buffer is sized from the Content-Length header; with no header it is zero bytes,
            // so the body is not read and an empty array is returned.
            val bytes = ByteArray(response.contentLength()?.toInt() ?: 0)
            response.bodyAsChannel().readFully(bytes)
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
}
