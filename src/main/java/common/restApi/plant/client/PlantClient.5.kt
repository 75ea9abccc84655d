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
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import java.io.IOException
import kotlinx.serialization.SerializationException
import logger.Logger

/**
 * Wraps plant endpoints on the shared RestHttpClient and returns every outcome as an ApiResponse
 * value.
 */
class PlantClient(private val client: RestHttpClient) {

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
                    // If the 404 body does not decode as HttpErrorBody, that exception leaves this
                    // method, because the later catch clauses only cover the try block.
                    val body = e.response.call.body<HttpErrorBody>()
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
}
