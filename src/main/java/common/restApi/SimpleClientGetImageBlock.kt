/*
 * A request block for image gets that changes nothing on the request.
 */
package common.restApi

import io.ktor.client.request.HttpRequestBuilder

object SimpleClientGetImageBlock : (HttpRequestBuilder) -> Unit {

    override fun invoke(request: HttpRequestBuilder) = Unit

}
