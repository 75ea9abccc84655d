/*
 * Calls the plant notification-rule endpoints under plants/{plantId}/notification-rules through
 * the Ktor client held by RestHttpClient, and turns the failures it handles into ApiResponse
 * values instead of letting them escape. Each method follows the same path: send the request,
 * decode the body into the expected type, then map failures. A 401 or 404 becomes
 * ApiResponse.Failure, any other 4xx or a 5xx becomes HttpError, an IOException becomes
 * NetworkError and a decoding error becomes SerializationError. Reads ask for answers up to an
 * hour old with Cache-Control max-age=3600, and create, update and delete clear the
 * CustomHttpCache plugin after a decoded reply. That cache is the only state the methods share,
 * and they need no call order among themselves.
 */
package common.restApi.notification.client

import common.api.response.ApiResponse
import common.api.response.ApiResponseError
import common.api.response.ApiResponseErrorCode
import common.api.response.HttpErrorBody
import common.api.response.reason
import common.model.notifications.request.CreateNotificationInput
import common.model.notifications.request.UpdateNotificationInput
import common.restApi.CustomHttpCache
import common.restApi.RestHttpClient
import common.restApi.body
import common.restApi.status
import common.restApi.toRuntimeException
import common.restApi.notification.PlantNotificationTDO
import common.restApi.notification.PlantNotificationsDTO
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.plugins.pluginOrNull
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.SerializationException
import logger.Logger
import java.io.IOException

/**
 * Holds no state of its own: each call goes through client.client, and 5xx failures are also
 * reported to client.eventLogger.
 */
class NotificationClient(
    private val client: RestHttpClient,
) {

    /**
     * Fetches one page of a plant's rules, sorted by id ascending; plantId 7, pageNumber 2 and
     * pageSize 20 give the path
     * plants/7/notification-rules?order_by.id=ASC&pageNumber=2&pageSize=20.
     */
    suspend fun getByPlant(
        plantId: Long,
        pageNumber: Int,
        pageSize: Int
    ): ApiResponse<PlantNotificationsDTO> {
        // The try covers both the request and the body decode, so a reply of the wrong shape ends
        // in the SerializationError branches; exceptions not caught below, such as a 3xx
        // ResponseException or coroutine cancellation, still reach the caller.
        return try {
            val resp = client.client.get(
                "plants/$plantId/notification-rules?order_by.id=ASC&pageNumber=$pageNumber&pageSize=$pageSize"
            ) {
                // Accepts an answer up to 3600 seconds old; together with the cache clears in the
                // write methods, this bounds how stale a list read here can be.
                header("Cache-Control", "max-age=3600")
            }.body<PlantNotificationsDTO>()
            ApiResponse.success(resp)
        } catch (e: ClientRequestException) {
            // ClientRequestException is Ktor's exception for 4xx replies, and status() yields the
            // code compared here with plain numbers.
            when (e.status()) {
                401 -> {
                    Logger.e("RestHttpClient", e.message)
                    // A 401 gets a fixed message equal to the code name, so callers see the same
                    // text whatever the server sent; the server's body is not read in this branch.
                    ApiResponse.Failure(
                        listOf(
                            ApiResponseError(
                                message = "AUTH_NOT_AUTHORIZED",
                                code = ApiResponseErrorCode.AUTH_NOT_AUTHORIZED
                            )
                        )
                    )
                }

                404 -> {
                    // A 404 body of another shape than HttpErrorBody is passed on as its raw text.
                    val body = e.body()
                    Logger.e("RestHttpClient", body.reason())
                    ApiResponse.Failure(
                        listOf(
                            ApiResponseError(
                                message = body.message,
                                code = ApiResponseErrorCode.ENTITY_NOT_FOUND
                            )
                        )
                    )
                }

                else -> {
                    Logger.e("RestHttpClient", e.message)
                    // Other 4xx codes, such as 400, 403 or 409, keep the status and the raw
                    // response text, read with bodyAsText and wrapped in HttpErrorBody.
                    ApiResponse.HttpError(
                        e.status(),
                        HttpErrorBody(e.status(), e.response.bodyAsText())
                    )
                }
            }
        } catch (e: ServerResponseException) {
            // ServerResponseException is Ktor's exception for 5xx replies; besides the local log,
            // it is turned into a runtime exception and sent to the event logger, which none of
            // the 4xx branches do.
            Logger.e("RestHttpClient", e.message)
            client.eventLogger.logRuntimeException(
                e.toRuntimeException(),
            )
            // The 5xx body goes through the same body() extension as the 404 branch, giving the
            // HttpErrorBody returned with the status.
            ApiResponse.HttpError(e.status(), e.body())
        } catch (e: IOException) {
            // Throwable.message may be null, so the log gets an empty string while NetworkError
            // keeps the null.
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

    /**
     * Convenience form for callers that want the whole list: it asks for page 0 with a page size
     * of 999, so it returns only what the server puts on that one page.
     */
    suspend fun getByPlant(
        plantId: Long,
    ): ApiResponse<PlantNotificationsDTO> {
        return getByPlant(plantId = plantId, pageNumber = 0, pageSize = 999)
    }

    /**
     * Posts the input as the request body and returns the decoded rule; the plant id in the path
     * is taken from the input itself, so the path and the body name the same plant.
     */
    suspend fun create(
        input: CreateNotificationInput
    ): ApiResponse<PlantNotificationTDO?> {
        return try {
            val resp = client.client.post("plants/${input.plantId}/notification-rules") {
                setBody(input)
            }.body<PlantNotificationTDO?>()
            // The lists and rules are read with max-age=3600: a change drops the cached answers, so a reload shows it.
            client.client.pluginOrNull(CustomHttpCache)?.clear()
            // Reached only after the cache clear above, so a Success always follows a clear; if
            // the request or decode throws, the clear is skipped and the cache stays as it was.
            ApiResponse.success(resp)
        } catch (e: ClientRequestException) {
            when (e.status()) {
                401 -> {
                    Logger.e("RestHttpClient", e.message)
                    ApiResponse.Failure(
                        listOf(
                            ApiResponseError(
                                message = "AUTH_NOT_AUTHORIZED",
                                code = ApiResponseErrorCode.AUTH_NOT_AUTHORIZED
                            )
                        )
                    )
                }

                404 -> {
                    val body = e.body()
                    Logger.e("RestHttpClient", body.reason())
                    ApiResponse.Failure(
                        listOf(
                            ApiResponseError(
                                message = body.message,
                                code = ApiResponseErrorCode.ENTITY_NOT_FOUND
                            )
                        )
                    )
                }

                else -> {
                    Logger.e("RestHttpClient", e.message)
                    ApiResponse.HttpError(
                        e.status(),
                        HttpErrorBody(e.status(), e.response.bodyAsText())
                    )
                }
            }
        } catch (e: ServerResponseException) {
            Logger.e("RestHttpClient", e.message)
            client.eventLogger.logRuntimeException(
                e.toRuntimeException(),
            )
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

    /**
     * Deletes one rule and returns the Boolean the server puts in the reply body; a 404 for an
     * unknown id becomes an ENTITY_NOT_FOUND Failure, as in the other methods.
     */
    suspend fun delete(
        plantId: Long,
        notificationId: String
    ): ApiResponse<Boolean> {
        return try {
            val resp = client.client.delete(
                "plants/${plantId}/notification-rules/${notificationId}"
            ) {
                // Unlike create and update, the delete request carries the same max-age header as
                // the reads.
                header("Cache-Control", "max-age=3600")
            }.body<Boolean>()
            // pluginOrNull gives null when CustomHttpCache is not installed on this client, and
            // the safe call then skips the clear, so the method still returns its result.
            client.client.pluginOrNull(CustomHttpCache)?.clear()
            ApiResponse.success(resp)
        } catch (e: ClientRequestException) {
            when (e.status()) {
                401 -> {
                    Logger.e("RestHttpClient", e.message)
                    ApiResponse.Failure(
                        listOf(
                            ApiResponseError(
                                message = "AUTH_NOT_AUTHORIZED",
                                code = ApiResponseErrorCode.AUTH_NOT_AUTHORIZED
                            )
                        )
                    )
                }

                404 -> {
                    val body = e.body()
                    Logger.e("RestHttpClient", body.reason())
                    ApiResponse.Failure(
                        listOf(
                            ApiResponseError(
                                message = body.message,
                                code = ApiResponseErrorCode.ENTITY_NOT_FOUND
                            )
                        )
                    )
                }

                else -> {
                    Logger.e("RestHttpClient", e.message)
                    ApiResponse.HttpError(
                        e.status(),
                        HttpErrorBody(e.status(), e.response.bodyAsText())
                    )
                }
            }
        } catch (e: ServerResponseException) {
            Logger.e("RestHttpClient", e.message)
            client.eventLogger.logRuntimeException(
                e.toRuntimeException(),
            )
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

    /**
     * Reads a single rule; the reply type is nullable, so a success may carry null, while an id
     * answered with 404 becomes a Failure rather than a null success.
     */
    suspend fun getById(
        plantId: Long,
        notificationId: String
    ): ApiResponse<PlantNotificationTDO?> {
        return try {
            val resp = client.client.get(
                "plants/${plantId}/notification-rules/${notificationId}"
            ) {
                header("Cache-Control", "max-age=3600")
            }.body<PlantNotificationTDO?>()
            ApiResponse.success(resp)
        } catch (e: ClientRequestException) {
            when (e.status()) {
                401 -> {
                    Logger.e("RestHttpClient", e.message)
                    ApiResponse.Failure(
                        listOf(
                            ApiResponseError(
                                message = "AUTH_NOT_AUTHORIZED",
                                code = ApiResponseErrorCode.AUTH_NOT_AUTHORIZED
                            )
                        )
                    )
                }

                404 -> {
                    val body = e.body()
                    Logger.e("RestHttpClient", body.reason())
                    ApiResponse.Failure(
                        listOf(
                            ApiResponseError(
                                message = body.message,
                                code = ApiResponseErrorCode.ENTITY_NOT_FOUND
                            )
                        )
                    )
                }

                else -> {
                    Logger.e("RestHttpClient", e.message)
                    ApiResponse.HttpError(
                        e.status(),
                        HttpErrorBody(e.status(), e.response.bodyAsText())
                    )
                }
            }
        } catch (e: ServerResponseException) {
            Logger.e("RestHttpClient", e.message)
            client.eventLogger.logRuntimeException(
                e.toRuntimeException(),
            )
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

    /**
     * Sends the whole input with PUT to the rule named by input.plantId and input.id, then clears
     * the cache the same way create and delete do.
     */
    suspend fun update(
        input: UpdateNotificationInput
    ): ApiResponse<PlantNotificationTDO?> {
        return try {
            val resp = client.client.put("plants/${input.plantId}/notification-rules/${input.id}") {
                setBody(input)
            }.body<PlantNotificationTDO?>()
            client.client.pluginOrNull(CustomHttpCache)?.clear()
            ApiResponse.success(resp)
        } catch (e: ClientRequestException) {
            when (e.status()) {
                401 -> {
                    Logger.e("RestHttpClient", e.message)
                    ApiResponse.Failure(
                        listOf(
                            ApiResponseError(
                                message = "AUTH_NOT_AUTHORIZED",
                                code = ApiResponseErrorCode.AUTH_NOT_AUTHORIZED
                            )
                        )
                    )
                }

                // As in the other methods, the 404 reason is logged and its message becomes the
                // Failure text with the ENTITY_NOT_FOUND code.
                404 -> {
                    val body = e.body()
                    Logger.e("RestHttpClient", body.reason())
                    ApiResponse.Failure(
                        listOf(
                            ApiResponseError(
                                message = body.message,
                                code = ApiResponseErrorCode.ENTITY_NOT_FOUND
                            )
                        )
                    )
                }

                else -> {
                    Logger.e("RestHttpClient", e.message)
                    ApiResponse.HttpError(
                        e.status(),
                        HttpErrorBody(e.status(), e.response.bodyAsText())
                    )
                }
            }
        } catch (e: ServerResponseException) {
            Logger.e("RestHttpClient", e.message)
            client.eventLogger.logRuntimeException(
                e.toRuntimeException(),
            )
            ApiResponse.HttpError(e.status(), e.body())
        } catch (e: IOException) {
            Logger.e("RestHttpClient", e.message ?: "")
            ApiResponse.NetworkError(e.message)
        } catch (e: SerializationException) {
            Logger.e("RestHttpClient", e.message ?: "")
            ApiResponse.SerializationError(e.message)
        } catch (e: NoTransformationFoundException) {
            // This last branch matches the one in the other four methods, so all five report
            // decode problems the same way.
            Logger.e("RestHttpClient", e.message ?: "")
            ApiResponse.SerializationError(e.message)
        }
    }

}
