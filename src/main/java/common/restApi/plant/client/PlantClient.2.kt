package common.restApi.plant.client

import common.api.response.ApiResponse
import common.api.response.ApiResponseError
import common.api.response.ApiResponseErrorCode
import common.api.response.reason
import common.api.response.HttpErrorBody
import common.restApi.RestHttpClient
import common.restApi.body
import common.restApi.status
import common.restApi.toRuntimeException
import common.restApi.plant.PlantCreateInput
import common.restApi.plant.PlantDTO
import common.restApi.plant.PlantCustomPropertiesCreateInput
import common.restApi.plant.PlantCustomPropertiesDTO

import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.path

import java.io.IOException

import kotlinx.serialization.SerializationException

import logger.Logger

/**
 * Wraps the plant endpoints of the REST API and turns every outcome into an ApiResponse, so HTTP
 * and transport errors are returned as values rather than thrown to callers.
 */
class PlantClient(private val client: RestHttpClient) {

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
                    val body = e.response.body<HttpErrorBody>()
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
        val result = ApiResponse.success(localVarResponse)

        return result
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
                url { 
                    path("$id", "custom-properties") 
                }

                // The input is nullable and is passed to setBody as it is, with no check
                // beforehand.
                setBody(plantCustomPropertiesCreateInput)
                method = HttpMethod.Post
            }.body<PlantCustomPropertiesDTO>()
        } catch (e : ClientRequestException) {
            return when (e.status()) {
                HttpStatusCode.NotFound.value -> {
                    val body = e.response.body<HttpErrorBody>()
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
        val result = ApiResponse.success(localVarResponse)

        return result
    }

}
