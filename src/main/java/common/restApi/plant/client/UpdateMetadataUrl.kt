/*
 * Fills both path placeholders in turn, first every "{id}" with the id and then every "{key}" with
 * metadata.key's string form, so id 3 and key k turn {id}/{key} into 3/k.
 */
package common.restApi.plant.client

import common.restApi.plant.PlantCustomPropertiesUpdateInput
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath

internal class UpdateMetadataUrl(
    private val id: Long,
    private val metadata: PlantCustomPropertiesUpdateInput
) : (URLBuilder, URLBuilder) -> Unit {
        override fun invoke(url: URLBuilder, it: URLBuilder) {
            url.encodedPath = url.encodedPath.replace("{id}", id.toString())
            url.encodedPath = url.encodedPath.replace("{key}", metadata.key.toString())
        }
    }
