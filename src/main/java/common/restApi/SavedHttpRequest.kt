/*
 * Wraps an existing request so that its call reports the saved call.
 */
package common.restApi

import io.ktor.client.request.HttpRequest

internal class SavedHttpRequest(override val call: SavedHttpCall, origin: HttpRequest) : HttpRequest by origin {

}
