package common.restApi

import io.ktor.client.request.HttpRequestBuilder

/**
 * Empty request block for puts: leaves the request unchanged.
 */
object SimpleClientPutBlock : (HttpRequestBuilder) -> Unit {

    override fun invoke(request: HttpRequestBuilder) = Unit

}
