package common.restApi

import io.ktor.client.request.HttpRequestBuilder

/**
 * Empty request block for image uploads: leaves the request unchanged.
 */
object SimpleClientUploadImageBlock : (HttpRequestBuilder) -> Unit {

    override fun invoke(request: HttpRequestBuilder) = Unit

}
