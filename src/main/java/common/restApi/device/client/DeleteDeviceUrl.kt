/*
 * Substitutes a device id into the {id} placeholder of a URL's encoded path. Only the first
 * URLBuilder is used.
 */
package common.restApi.device.client

import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath

internal class DeleteDeviceUrl (
    private val id: Long
    ): (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, it: URLBuilder) {
        // For id 7, "{id}" becomes "7" everywhere in the path. A missing placeholder leaves the
        // path as is.
        url.encodedPath = url.encodedPath.replace("{" + ID_PATH + "}", id.toString())

    }

    companion object {
        private const val ID_PATH: String = "id"
    }
}
