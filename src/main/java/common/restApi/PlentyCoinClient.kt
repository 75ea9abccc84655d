/*
 * Client for the PlentyCoin API, built on RestHttpClient with the same repositories, logger,
 * engine and unauthorized callback; plentyCoinApiUrl is passed on as restApiUrl. Its client is
 * created lazily from the parent's authenticated client and adds only a default API-Level header
 * on top of it.
 */
package common.restApi

import common.repository.ApiLevelRepository
import common.repository.CredentialsRepositoryInterface
import common.restApi.log.EventLoggerInterface
import io.ktor.client.HttpClient
import io.ktor.client.plugins.defaultRequest
import io.ktor.util.appendIfNameAbsent

class PlentyCoinClient(
    apiLevelRepository: ApiLevelRepository,
    credentialsRepository: CredentialsRepositoryInterface,
    eventLogger: EventLoggerInterface,
    httpClientEngine: HttpClientEngine,
    plentyCoinApiUrl: String,
    onUnauthorizedAction: () -> Unit,
) : RestHttpClient(
    apiLevelRepository = apiLevelRepository,
    credentialsRepository = credentialsRepository,
    eventLogger = eventLogger,
    httpClientEngine = httpClientEngine,
    restApiUrl = plentyCoinApiUrl,
    onUnauthorizedAction = onUnauthorizedAction,
) {
    override val client: HttpClient by lazy {
        super.client.config {
            defaultRequest {
                // The value 3 is added only when the request carries no API-Level header yet.
                headers.appendIfNameAbsent("API-Level", "3")
            }
        }
    }
}
