/*
 * Requests an access token from a device over HTTP and checks whether a token is authorized there.
 * Each check has a suspend form that turns any exception or non-2xx status into null or false, and
 * a callback form that runs the suspend form in a GlobalScope coroutine on the application
 * dispatcher.
 */
package common.repository

import common.api.Api
import common.api.SchemeType
import common.model.device.DeviceCreateTokenRequest
import crossplatform.coroutines.applicationDispatcher
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import logger.Logger
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DeviceRepository(private val api: Api) {

    private fun createUrl(schemeType: SchemeType, ipAddress: String, endpoint: String): String {
        return "$schemeType://$ipAddress$endpoint"
    }

    suspend fun createAccessToken(schemeType: SchemeType, ipAddress: String, deviceName: String): String? {
        return try {
            val request = HttpRequestBuilder().apply {
                url(createUrl(schemeType, ipAddress, ENDPOINT_CREATE_ACCESS_TOKEN))
                method = HttpMethod.Post
                contentType(ContentType.Application.Json)
                setBody(DeviceCreateTokenRequest(deviceName))
            }
            val response = HttpStatement(request, api.client).execute()
            // A status outside 200..299 yields null, just as an exception does, so callers cannot
            // tell the two apart.
            if (response.status.value !in 200..299) {
                null
            } else {
                // The token is the raw response body text, returned unparsed.
                response.bodyAsText()
            }
        } catch (ex: Exception) {
            Logger.instance.log(ex)
            null
        }
    }

    fun createAccessTokenAsync(schemeType: SchemeType, ipAddress: String, deviceName: String, callback: (String?) -> Unit) {
        // The coroutine is not tied to the caller's scope, so it keeps running and invokes the
        // callback even after the caller is gone.
        GlobalScope.launch(applicationDispatcher) { callback(createAccessToken(schemeType, ipAddress, deviceName)) }
    }

    suspend fun isAccessTokenAuthorized(schemeType: SchemeType, ipAddress: String, token: String): Boolean {
        return try {
            // A null response or status from getPlain counts as not authorized.
            api.getPlain(createUrl(schemeType, ipAddress, ENDPOINT_IS_ACCESS_TOKEN_AUTHORIZED), token)?.status?.value?.let {
                it in 200..299
            } ?: false
        } catch (ex: Exception) {
            Logger.instance.log(ex)
            false
        }
    }

    fun isAccessTokenAuthorizedAsync(schemeType: SchemeType, ipAddress: String, token: String, callback: (Boolean) -> Unit) {
        GlobalScope.launch(applicationDispatcher) { callback(isAccessTokenAuthorized(schemeType, ipAddress, token)) }
    }

    companion object {
        private const val ENDPOINT_CREATE_ACCESS_TOKEN = "/api/access-token/token"
        private const val ENDPOINT_IS_ACCESS_TOKEN_AUTHORIZED = "/api/device-settings/devicestatus"
    }
}
