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
import common.restApi.plant.PlantDTO
import common.restApi.plant.PlantUpdateInput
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

class PlantClient(private val client: RestHttpClient) {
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
                                error = "AUTH_NOT_AUTHORIZED",
                                errorCode = ApiResponseErrorCode.AUTH_NOT_AUTHORIZED
                            )
                        )
                    )
                }

                404 -> {
                    // A 404 body is read as HttpErrorBody, so its message becomes the error text
                    // of ENTITY_NOT_FOUND.
                    val response = e.response.body<HttpErrorBody>()
                    Logger.e("RestHttpClient", message = response.reason())
                    ApiResponse.Failure(
                        listOf(
                            ApiResponseError(
                                error = response.message,
                                errorCode = ApiResponseErrorCode.ENTITY_NOT_FOUND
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
}
