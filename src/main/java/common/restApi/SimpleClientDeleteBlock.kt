/*
 * A request block for deletes that leaves the request unchanged when invoked.
 */
package common.restApi

import io.ktor.client.request.HttpRequestBuilder

object SimpleClientDeleteBlock : (HttpRequestBuilder) -> Unit {

    override fun invoke(request: HttpRequestBuilder) = Unit

}
