/*
 * A request block for posts that leaves the request unchanged when invoked.
 */
package common.restApi

import io.ktor.client.request.HttpRequestBuilder

object SimpleClientPostBlock : (HttpRequestBuilder) -> Unit {

    override fun invoke(request: HttpRequestBuilder) = Unit

}
