/*
 * Each protocol carries its URL scheme prefix; IP reuses the plain HTTP prefix.
 */
package common.remoteAccess.model

private const val PREFIX_HTTP: String = "http://"
private const val PREFIX_HTTPS: String = "https://"

enum class ProtocolType(val prefix: String) {
    IP(PREFIX_HTTP),
    HTTP(PREFIX_HTTP),
    HTTPS(PREFIX_HTTPS),
    ;
    companion object {
        val allCases: List<ProtocolType> = values().asList()
    }
}
