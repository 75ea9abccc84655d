/*
 * URL-builder callback that swaps every "{id}" in the encoded path for the id's decimal text, e.g.
 * 42.
 */
package common.restApi.plant.client

import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath

internal class GetByIdUrl(private val id: Long) : (URLBuilder, URLBuilder) -> Unit {
        override fun invoke(url: URLBuilder, it: URLBuilder) {
            url.encodedPath = url.encodedPath.replace("{id}", id.toString())
        }
    }
