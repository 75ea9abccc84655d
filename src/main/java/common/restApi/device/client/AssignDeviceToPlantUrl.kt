/*
 * Fills the {plantId} placeholder in a URL's encoded path with a plant id. It is a two-argument
 * URLBuilder function, and the second argument is never read.
 */
package common.restApi.device.client

import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath

internal class AssignDeviceToPlantUrl(
    private val plantId: Long
): (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(
        url: URLBuilder,
        it: URLBuilder
    ) {
        // Every {plantId} occurrence is replaced, so plantId 42 turns ".../{plantId}/..." into
        // ".../42/...". A path without the placeholder stays unchanged.
        url.encodedPath = url.encodedPath.replace("{" + AssignDeviceToPlantUrl.PLANT_ID_PATH + "}", plantId.toString())
    }

    companion object {
        private const val PLANT_ID_PATH: String = "plantId"
    }
}
