/*
 * Ktor URL-builder callback that replaces every "{id}" in the encoded path with the stored id, so
 * id 7 turns a/{id}/b into a/7/b.
 */
package common.restApi.plant.client

import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath

internal class CreateMetadataUrl(private val id: Long) : (URLBuilder, URLBuilder) -> Unit {
        override fun invoke(url: URLBuilder, it: URLBuilder) {
            url.encodedPath = url.encodedPath.replace("{id}", id.toString())
        }
    }
