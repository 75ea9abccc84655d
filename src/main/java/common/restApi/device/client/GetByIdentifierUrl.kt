/*
 * Puts a caller-supplied identifier string into the {identifier} placeholder of a URL's encoded
 * path. The second builder is ignored.
 */
package common.restApi.device.client

import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath

internal class GetByIdentifierUrl(private val identifier: String) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(
        url: URLBuilder,
        it: URLBuilder
    ) {
     // The identifier is inserted as given, without percent-encoding, so it must already be valid
     // inside an encoded path.
     url.encodedPath = url.encodedPath.replace("{$IDENTIFIER_PATH}", identifier)
    }

    companion object {
        private const val IDENTIFIER_PATH: String = "identifier"
    }
}
