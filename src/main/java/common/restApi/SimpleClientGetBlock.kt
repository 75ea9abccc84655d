/*
 * A request block for gets that leaves the request exactly as passed.
 */
package common.restApi

import io.ktor.client.request.HttpRequestBuilder

object SimpleClientGetBlock : (HttpRequestBuilder) -> Unit {

    override fun invoke(request: HttpRequestBuilder) = Unit

}
