/*
 * Fetches one page of a plant's device error events over HTTP and turns the expected outcomes into
 * ApiResponse values. The three-argument getByPlant builds the query path and runs a GET through
 * the Ktor client held by RestHttpClient. It maps client errors by status, server errors, I/O
 * failures and decoding failures to separate ApiResponse variants. Server errors are also passed
 * to the client's event logger, and the two-argument overload only fixes the page size.
 */
package common.restApi.event.client

import common.api.response.reason
import common.restApi.RestHttpClient
import common.restApi.body
import common.restApi.status
import common.restApi.toRuntimeException

import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.header
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod

import java.io.IOException

import kotlin.coroutines.cancellation.CancellationException

import kotlinx.serialization.SerializationException

import logger.Logger

class EventClient(private
val client: RestHttpClient) {
   suspend fun getByPlant(plantId: Long, page:Int, pageSize: Int): common.api.response.ApiResponse<common.restApi.PageDTO<common.restApi.event.PlantEventDTO>> {
       // The path is relative and orders events newest first; page and pageSize go into the query
       // unchecked, so page 2 with pageSize 20 gives pageNumber=2&pageSize=20.
       val url = "plants/${plantId}/devices/errors?order_by.timestamp=DESC&pageNumber=${page}&pageSize=${pageSize}"

       return try {
           // The 4xx and 5xx catch clauses below depend on the client raising
           // ClientRequestException and ServerResponseException, which Ktor does only when
           // response validation is enabled.
           val response : HttpResponse = client.client.prepareRequest {
               url(url)
               header(HttpHeaders.CacheControl, "max-age=3600") // max-age takes precedence over expires header
               method = HttpMethod.Get
           }.execute()

           // A body that cannot be decoded raises SerializationException or
           // NoTransformationFoundException, and both end as SerializationError.
           val responseBody = response.body<common.restApi.PageDTO<common.restApi.event.PlantEventDTO>>()

           //Successful response
           common.api.response.ApiResponse.success(responseBody)
       } catch (e: ClientRequestException) {
           when (e.status()) {
               // A 401 ignores the response body and returns a fixed AUTH_NOT_AUTHORIZED error.
               401 -> {
                   Logger.e("RestHttpClient", e.message)
                   common.api.response.ApiResponse.Failure(listOf(common.api.response.ApiResponseError("AUTH_NOT_AUTHORIZED", common.api.response.ApiResponseErrorCode.AUTH_NOT_AUTHORIZED)))
               }
               404 -> {
                   // The 404 body is deserialized as HttpErrorBody; a 404 with a different body
                   // shape falls back to its raw body text.
                   val body: common.api.response.HttpErrorBody = try {
                       e.response.body()
                   } catch (ex: Exception) {
                       // Rethrowing keeps coroutine cancellation from being swallowed by this
                       // broad catch.
                       if (ex is CancellationException) throw ex
                       common.api.response.HttpErrorBody(e.status(), e.response.bodyAsText())
                   }
                   Logger.e("RestHttpClient", body.reason())
                   common.api.response.ApiResponse.Failure(listOf(common.api.response.ApiResponseError(body.message, common.api.response.ApiResponseErrorCode.ENTITY_NOT_FOUND)))
               }
               else -> {
                   Logger.e("RestHttpClient", e.message)
                   val responseBody = e.response.bodyAsText()
                   val body: common.api.response.HttpErrorBody = common.api.response.HttpErrorBody(e.status(), responseBody)
                   common.api.response.ApiResponse.HttpError(e.status(), body)
               }
           }
       } catch (e: ServerResponseException) {
           Logger.e("RestHttpClient", e.message)
           client.eventLogger.logRuntimeException(e.toRuntimeException())
           // An exception thrown inside a catch clause is not handled by the clauses that follow
           // it, so a decoding failure here leaves getByPlant.
           val body: common.api.response.HttpErrorBody = e.body()
           common.api.response.ApiResponse.HttpError(e.status(), body)

       } catch (e: IOException) {
           // The message may be null, so NetworkError can carry null.
           Logger.e("RestHttpClient", e.message ?: "")
           common.api.response.ApiResponse.NetworkError(e.message)
       } catch (e: SerializationException) {
           Logger.e("RestHttpClient", e.message ?: "")
           common.api.response.ApiResponse.SerializationError(e.message)
       } catch (e: NoTransformationFoundException) {
           Logger.e("RestHttpClient", e.message ?: "")
           common.api.response.ApiResponse.SerializationError(e.message)
       }
   }

    suspend fun getByPlant(plantId: Long, page: Int) : common.api.response.ApiResponse<common.restApi.PageDTO<common.restApi.event.PlantEventDTO>>{

        // Same request with a fixed page size of 20.
        return getByPlant(plantId, page, 20)
    }
}
