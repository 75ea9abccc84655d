/*
 * Substitutes a device id into the {id} placeholder of a URL's encoded path. The second builder
 * goes unused.
 */
package common.restApi.device.client

import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath

internal class UpdateDeviceUrl(
    private val id: Long
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(
        url: URLBuilder,
        it: URLBuilder
    ) {
        // Every "{id}" occurrence becomes the decimal id. The path is untouched if the placeholder
        // is absent.
        url.encodedPath = url.encodedPath.replace("{" + ID_PATH + "}", id.toString())

    }

    companion object {
        private const val ID_PATH: String = "id"
    }
}
