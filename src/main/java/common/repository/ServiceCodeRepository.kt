/*
 * Stores per-user service codes in the local database and fetches a user's code from the user
 * service over HTTP. The local methods call the database's serviceCodeQueries directly. create
 * first deletes rows for the same user id and code, then writes a new row stamped with the current
 * time. getServiceCode sends a GET request and turns each HTTP, network or parsing outcome into an
 * ApiResponse variant, then reduces that to the returned string or null. getServiceCodeAsync runs
 * it on the application dispatcher and passes the result to a callback.
 */
package common.repository

import com.quatefen.solarapp.common.Database
import common.api.response.ApiResponse
import common.api.response.ApiResponseError
import common.api.response.ApiResponseErrorCode
import common.api.response.HttpErrorBody
import common.api.response.reason
import common.code.ServiceCode
import common.date.DateTime
import common.restApi.ServiceCodeClient
import common.restApi.body
import common.restApi.status
import common.restApi.toRuntimeException
import crossplatform.coroutines.applicationDispatcher
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.encodedPath
import java.io.IOException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import logger.Logger

@Suppress("EXPERIMENTAL_API_USAGE")
class ServiceCodeRepository(
    private val database: Database,
    private val client: ServiceCodeClient
) {
    fun clear() {
        database.serviceCodeQueries.serviceCodeDelete()
    }

    /**
     * The delete runs before the write so that calling create again for the same pair replaces the
     * earlier row. The method always returns true, and any exception from the queries propagates
     * to the caller.
     */
    fun create(userId: String, code: String): Boolean {
        deleteByUserIdAndCode(userId, code)
        val serviceCode = ServiceCode(
            userId,
            code,
            DateTime.Companion.now().timestamp
        )

        database.serviceCodeQueries.serviceCodeUpdateValue(serviceCode)
        return true
    }

    fun deleteByUserId(userId: String) {
        database.serviceCodeQueries.serviceCodeDeleteByUserId(userId)
    }

    fun deleteByUserIdAndCode(userId: String, code: String) {
        database.serviceCodeQueries.serviceCodeDeleteByUserIdAndCode(userId, code)
    }

    fun getByUserId(userId: String): List<ServiceCode> {
        return database.serviceCodeQueries.serviceCodeGetValuesByUser(userId).executeAsList()
    }

    /**
     * The coroutine is launched in GlobalScope, so cancelling the caller does not cancel it, and
     * the callback runs on applicationDispatcher. The callback receives null for every failed
     * outcome.
     */
    fun getServiceCodeAsync(userId: String, callback: (String?) -> Unit) {
        GlobalScope.launch(applicationDispatcher) {
            callback(getServiceCode(userId))
        }
    }

    suspend fun getServiceCode(userId: String): String? {
        return try {
            val response = try {
                val httpResponse = HttpStatement(
                    HttpRequestBuilder().apply {
                        url("user-service/users/{userId}/parako/password")
                        // fill the user id into the path template
                        url { encodedPath = encodedPath.replace("{userId}", userId) }
                        method = HttpMethod.Get
                    },
                    client.client
                ).execute()
                // The whole response body is read as a string. If no transformation or
                // deserialization fits, the exception is handled by the
                // NoTransformationFoundException or SerializationException branch below.
                ApiResponse.success(httpResponse.body<String?>())
            } catch (e: ClientRequestException) {
                // For 4xx responses, 401 and 404 become Failure with a fixed error code. Any other
                // status becomes HttpError, carrying the status and the raw body text.
                when (e.status()) {
                    401 -> {
                        Logger.e("RestHttpClient", e.message)
                        ApiResponse.Failure(
                            listOf(
                                ApiResponseError(
                                    "AUTH_NOT_AUTHORIZED",
                                    ApiResponseErrorCode.AUTH_NOT_AUTHORIZED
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
                                    body.message,
                                    ApiResponseErrorCode.ENTITY_NOT_FOUND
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
                // Only 5xx responses are also reported to the client's event logger, in addition
                // to being logged locally.
                client.eventLogger.logRuntimeException(e.toRuntimeException())
                ApiResponse.HttpError(e.status(), e.body())
            } catch (e: IOException) {
                Logger.e("RestHttpClient", e.message ?: "")
                // A transport failure becomes NetworkError, which later maps to null like every
                // other non-Success result.
                ApiResponse.NetworkError(e.message)
            } catch (e: SerializationException) {
                Logger.e("RestHttpClient", e.message ?: "")
                ApiResponse.SerializationError(e.message)
            } catch (e: NoTransformationFoundException) {
                Logger.e("RestHttpClient", e.message ?: "")
                ApiResponse.SerializationError(e.message)
            }
            // Only a Success result yields a value, and that value can itself be null. Failure and
            // every other variant return null right away.
            when (response) {
                is ApiResponse.Success -> {
                    response.data
                }
                is ApiResponse.Failure -> {
                    response.errors
                    return null
                }
                else -> {
                    return null
                }
            }
        } catch (e: Exception) {
            // This catches any remaining exception, including one thrown while reading an error
            // body in the handlers above. The exception is logged and the method returns null
            // instead of throwing.
            Logger.logException(e)
            null
        }
    }

}
