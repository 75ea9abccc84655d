/*
 * Sends requests through the client held by PlentyCoinClient and turns the replies into
 * ApiResponse values or per-code lists. Every request goes through safeApiCall, which decodes the
 * body to the requested type or maps known HTTP, IO and serialization failures to ApiResponse
 * variants after logging them. addPlenticoinCardCodes rebuilds a batch reply as one status per
 * submitted code, and getPlenticoins wraps an integer reply in Plenticoins. The Async variants run
 * those suspend functions in GlobalScope on applicationDispatcher and hand the result to a
 * callback.
 */
package common.repository

import common.api.request.AddPlenticoinsCardsRequest
import common.api.response.ApiResponse
import common.api.response.ApiResponseError
import common.api.response.ApiResponseErrorCode
import common.api.response.HttpErrorBody
import common.api.response.reason
import common.model.PlenticoinCardCode
import common.model.plenticoins.Plenticoins
import common.model.plenticoins.response.AddPlenticoinCardsResponse
import common.restApi.PlentyCoinClient
import common.restApi.body
import common.restApi.status
import common.restApi.toRuntimeException

import crossplatform.coroutines.applicationDispatcher

import io.ktor.client.HttpClient
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText

import java.io.IOException

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException

import logger.Logger

class PlenticoinsRepository(private val plentyCoinClient: PlentyCoinClient) {

    // Sends the request and maps HTTP, network and serialization failures to ApiResponse errors.
    private suspend inline fun <reified T> safeApiCall(send: HttpClient.() -> HttpResponse): ApiResponse<T> =
        try {
            // The function is inline with a reified T so body<T>() knows the target type at the
            // call site; exception types not caught below propagate to the caller.
            ApiResponse.success(plentyCoinClient.client.send().body<T>())
        } catch (e: ClientRequestException) {
            // Only 401 and 404 become Failure with a fixed error code; any other client status
            // becomes HttpError carrying the raw response text.
            when (e.status()) {
                401 -> {
                    Logger.e("RestHttpClient", e.message)
                    ApiResponse.Failure(
                        listOf(ApiResponseError("AUTH_NOT_AUTHORIZED", ApiResponseErrorCode.AUTH_NOT_AUTHORIZED))
                    )
                }
                404 -> {
                    // An exception thrown inside this catch block is not caught by the sibling
                    // catches, so a 404 body that does not parse as HttpErrorBody falls back to
                    // the exception message.
                    val body = try { e.response.body<HttpErrorBody>() } catch (ex: Exception) { null }
                    Logger.e("RestHttpClient", body?.reason() ?: e.message)
                    ApiResponse.Failure(listOf(ApiResponseError(body?.message ?: e.message, ApiResponseErrorCode.ENTITY_NOT_FOUND)))
                }
                else -> {
                    Logger.e("RestHttpClient", e.message)
                    ApiResponse.HttpError(e.status(), HttpErrorBody(e.status(), e.response.bodyAsText()))
                }
            }
        } catch (e: ServerResponseException) {
            Logger.e("RestHttpClient", e.message)
            // Only server-side errors are also reported to the event logger, not client or network
            // errors.
            plentyCoinClient.eventLogger.logRuntimeException(e.toRuntimeException())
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

    suspend fun addPlenticoinCardCodes(codes: List<String>): List<PlenticoinCardCode> {
        // No catch around this call, so any exception safeApiCall does not map reaches the caller.
        val response = safeApiCall<AddPlenticoinCardsResponse> {
            post("plentiCardCodes") {
                setBody(AddPlenticoinsCardsRequest(codes))
            }
        }

        // One entry per submitted code, in input order; a reply without data gives an empty list.
        // Example: codes A and B, success holding A, error holding B with "x" gives A as true,
        // false, null, false and B as false, true, "x", false.
        return response.dataOrNull?.let { data ->
            codes.map { code ->
                val error = data.error?.find { codeResponse -> codeResponse?.code == code }?.error
                PlenticoinCardCode(
                    code,
                    (data.success?.contains(code)) ?: false,
                    error != null,
                    error,
                    data.alreadyUsed?.contains(code) ?: false
                )
            }
        }.orEmpty()
    }

    fun addPlenticoinCardCodesAsync(
        codes: List<String>,
        callback: (List<PlenticoinCardCode>) -> Unit
    ) {
        // The job is not tied to any caller scope; if addPlenticoinCardCodes throws, the callback
        // is never called.
        GlobalScope.launch(applicationDispatcher) {
            val result = this@PlenticoinsRepository.addPlenticoinCardCodes(codes)
            callback(result)
        }
    }

    suspend fun getPlenticoins(): ApiResponse<Plenticoins>? {
        return try {
            // The reply body is decoded as a bare Int and then wrapped in Plenticoins.
            val response = safeApiCall<Int> { get("plenticoins") }
            when (response) {
                is ApiResponse.Success -> ApiResponse.success(Plenticoins(response.data))
                is ApiResponse.Failure -> ApiResponse.failure(response.errors)
            }
        } catch (ex: Exception) {
            // Any exception here turns into null rather than a failure.
            Logger.e(ex)
            null
        }
    }

    fun getPlenticoinsAsync(callback: (ApiResponse<Plenticoins>?) -> Unit) {
        // The callback runs on applicationDispatcher, and receives null when getPlenticoins hit an
        // unmapped exception.
        GlobalScope.launch(applicationDispatcher) {
            val result = this@PlenticoinsRepository.getPlenticoins()
            callback(result)
        }
    }
}
