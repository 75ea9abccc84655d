package common.restApi.plant.client

import common.api.response.ApiResponse
import common.api.response.ApiResponseError
import common.api.response.ApiResponseErrorCode
import common.api.response.HttpErrorBody
import common.api.response.reason
import common.restApi.RestHttpClient
import common.restApi.body
import common.restApi.plant.PlantDTO
import common.restApi.plant.PlantSharingInput
import common.restApi.status
import common.restApi.toRuntimeException
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import java.io.IOException
import kotlinx.serialization.SerializationException
import logger.Logger

/**
 * Client for the plant endpoints.
 * [share] sets the sharing settings of a plant: it sends the request, turns the
 * response into an ApiResponse, and maps client, server, network and
 * serialization failures to error responses.
 */
class PlantClient(private val client: RestHttpClient) {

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
                // A 404 is read as an HttpErrorBody; if that body fails to parse, the exception
                // escapes this catch and is not mapped by the later handlers.
                val body = e.response.body<HttpErrorBody>()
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
}
