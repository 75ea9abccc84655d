/*
 * Adds a bearer Authorization header to each request; on a 401 it asks TokenHandler to refresh,
 * then resends the original request once with the handler's current token.
 */
package common.api

import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.network.http.HttpInterceptor
import com.apollographql.apollo3.network.http.HttpInterceptorChain
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class TokenInterceptor(
    private val tokenHandler: TokenHandler,
) : HttpInterceptor {

    private val mutex = Mutex()

    override suspend fun intercept(
        request: HttpRequest,
        chain: HttpInterceptorChain,
    ): HttpResponse {
        // Guards only this read, not the request or refresh.
        val token: String =
            mutex.withLock {
                tokenHandler.accessToken
            }
        val tokenAuthorizedRequest =
            getAuthorizedRequest(
                request = request,
                token = token,
            )
        val response = chain.proceed(tokenAuthorizedRequest)
        return if (response.statusCode == ApiStatusCode.Unauthorized.value) {
            // The first response is discarded in favour of the retry, so its body is closed here.
            response.body?.close()
            // The result is ignored; the single retry happens regardless, and its response is
            // returned even if 401.
            tokenHandler.initializeTokenRefresh()
            val token = tokenHandler.accessToken
            // Built from the original request so the first attempt's header is not carried over.
            val refreshedRequest =
                getAuthorizedRequest(
                    request = request,
                    token = token,
                )
            chain.proceed(refreshedRequest)
        } else {
            response
        }
    }

    private fun getAuthorizedRequest(
        request: HttpRequest,
        token: String,
    ): HttpRequest =
        request.newBuilder().addHeaders(headers = getAuthorizationHeader(token)).build()

    private fun getAuthorizationHeader(token: String): List<HttpHeader> =
        listOf(HttpHeader(name = "Authorization", value = "Bearer $token"))
}
