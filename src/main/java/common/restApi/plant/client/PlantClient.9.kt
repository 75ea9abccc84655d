package common.restApi.plant.client

import common.api.response.ApiResponse
import common.api.response.ApiResponseError
import common.api.response.ApiResponseErrorCode
import common.api.response.HttpErrorBody
import common.api.response.reason
import common.model.image.ImageFile
import common.restApi.RestHttpClient
import common.restApi.body
import common.restApi.status
import common.restApi.toRuntimeException
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import java.io.IOException
import kotlinx.serialization.SerializationException
import logger.Logger

class PlantClient(
    private val client: RestHttpClient,
) {

    /**
     * Uploads an image for a plant and maps request, network and
     * serialization failures to an [ApiResponse].
     */
    suspend fun updateImage(plantId: Long, file: ImageFile): ApiResponse<Unit> =
        try {

            // The path keeps its {id} placeholder here; uploadImageUrl(plantId) inside the builder
            // is relied on to set the real URL before the request is sent.
            client.client
                .post("plants/{id}/images") {
                    uploadImageUrl(plantId)
                    setBody(MultiPartFormDataContent(formData(uploadImagePartsBlock(plantId, file))))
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
                    // Reading the 404 body as HttpErrorBody can itself throw, which the
                    // SerializationException or NoTransformationFoundException handlers below then
                    // catch.
                    val errorBody = e.response.body<HttpErrorBody>()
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
                        status = e.status(),
                        message = e.response.bodyAsText()
                    )
                    ApiResponse.HttpError(
                        code = e.status(),
                        body = errorBody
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
                body = e.body()
            )
        } catch (e: IOException) {
            // Exception messages may be null, and the log call is given an empty string in that
            // case.
            Logger.e("RestHttpClient", e.message ?: "")
            ApiResponse.NetworkError(
                message = e.message
            )
        } catch (e: SerializationException) {
            Logger.e("RestHttpClient", e.message ?: "")
            ApiResponse.SerializationError(
                message = e.message
            )
        } catch (e: NoTransformationFoundException) {
            // A body that has no matching converter is reported the same way as malformed JSON.
            Logger.e("RestHttpClient", e.message ?: "")
            ApiResponse.SerializationError(
                message = e.message
            )
        }
}
