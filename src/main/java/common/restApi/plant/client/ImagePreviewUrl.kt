/*
 * Rewrites the encoded path by putting the id in place of each "{id}", so id 9 gives x/9/y from
 * x/{id}/y.
 */
package common.restApi.plant.client

import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath

internal class ImagePreviewUrl(private val id: Long) : (URLBuilder, URLBuilder) -> Unit {
        override fun invoke(url: URLBuilder, it: URLBuilder) {
            url.encodedPath = url.encodedPath.replace("{id}", id.toString())
        }
    }
