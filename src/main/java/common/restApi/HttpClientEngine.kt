/*
 * Holds a mutable engine reference, initialised to the platform-specific HTTP engine.
 */
package common.restApi

import crossplatform.httpClient.platformHttpEngine

class HttpClientEngine {
    var engine = platformHttpEngine
}
