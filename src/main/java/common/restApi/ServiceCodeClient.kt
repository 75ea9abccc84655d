package common.restApi

import common.repository.ApiLevelRepository
import common.repository.CredentialsRepositoryInterface
import common.restApi.log.EventLoggerInterface
import io.ktor.client.HttpClient
import io.ktor.client.plugins.defaultRequest
import io.ktor.util.appendIfNameAbsent

class ServiceCodeClient(
    apiLevelRepository: ApiLevelRepository,
    credentialsRepository: CredentialsRepositoryInterface,
    eventLogger: EventLoggerInterface,
    httpClientEngine: HttpClientEngine,
    serviceCodeApiUrl: String,
    onUnauthorizedAction: () -> Unit,
) : RestHttpClient(
    apiLevelRepository = apiLevelRepository,
    credentialsRepository = credentialsRepository,
    eventLogger = eventLogger,
    httpClientEngine = httpClientEngine,
    restApiUrl = serviceCodeApiUrl,
    onUnauthorizedAction = onUnauthorizedAction,
) {

    /**
     * Each read of this getter builds a new lazy and takes its value at once, so every access
     * creates a fresh configured copy of the parent client.
     */
    override val client: HttpClient
        get() = lazy {
            super.client.config {
                defaultRequest {
                    // Sends API-Level 3 unless the request already carries an API-Level header, so
                    // a caller's own value wins.
                    headers.appendIfNameAbsent("API-Level", "3")
                }
            }
        }.value

}
