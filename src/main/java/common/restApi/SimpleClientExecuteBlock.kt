/*
 * A request block for execute calls that adds nothing to the request.
 */
package common.restApi

import io.ktor.client.request.HttpRequestBuilder

object SimpleClientExecuteBlock : (HttpRequestBuilder) -> Unit {

    override fun invoke(request: HttpRequestBuilder) = Unit

}
