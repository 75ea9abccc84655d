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
import common.restApi.plant.PlantCustomPropertiesDTO
import common.restApi.plant.PlantCustomPropertiesUpdateInput
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import java.io.IOException
import kotlinx.serialization.SerializationException
import logger.Logger

class PlantClient internal constructor(private val client: RestHttpClient) {

    suspend fun updateMetadata(
        id: Long,
        input: PlantCustomPropertiesUpdateInput
    ): ApiResponse<PlantCustomPropertiesDTO> = try {
        ApiResponse.success(client.client.put("plants/{id}/custom-properties/{key}") {
            // Fill in the path placeholders
            url {
                // Ktor would percent-encode literal braces in the request path, so the
                // placeholders are swapped on the already encoded path; input.key goes in
                // unescaped, so a key holding '/' or '?' changes the target URL.
                encodedPath = encodedPath
                    .replace("{id}", id.toString())
                    .replace("{key}", input.key)
            }
            setBody(input)
        }.body<PlantCustomPropertiesDTO>())
    } catch (e: ClientRequestException) {
        // ClientRequestException covers 4xx responses; only 401 and 404 are mapped to typed
        // failures, every other client status becomes an HttpError carrying the raw body text.
        when (status(e)) {
            401 -> {
                Logger.e("RestHttpClient", e.message)
                ApiResponse.Failure(
                    listOf(
                        ApiResponseError("AUTH_NOT_AUTHORIZED", ApiResponseErrorCode.AUTH_NOT_AUTHORIZED)
                    )
                )
            }
            404 -> {
                // Reading the error body can itself throw a SerializationException, which escapes
                // this catch block rather than reaching the later handlers.
                val errorBody = e.response.body<HttpErrorBody>()
                Logger.e("RestHttpClient", errorBody.reason())
                ApiResponse.Failure(
                    listOf(
                        ApiResponseError(errorBody.message, ApiResponseErrorCode.ENTITY_NOT_FOUND)
                    )
                )
            }
            else -> {
                Logger.e("RestHttpClient", e.message)
                val errorCode = status(e)
                ApiResponse.HttpError(errorCode, HttpErrorBody(status(e), e.response.bodyAsText()))
            }
        }
    } catch (e: ServerResponseException) {
        Logger.e("RestHttpClient", e.message)
        // Only 5xx responses are reported to the event logger; client errors and network failures
        // are logged locally only.
        client.eventLogger.logRuntimeException(toRuntimeException(e))
        val errorCode = status(e)
        ApiResponse.HttpError(errorCode, body(e))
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
