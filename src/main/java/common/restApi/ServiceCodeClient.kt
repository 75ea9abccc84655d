/*
 * Passes every dependency unchanged to RestHttpClient, using the service code URL as the REST
 * base. It overrides the client so that its requests carry an API-Level header by default.
 */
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
     * A configured copy of the parent client, built once on first access and reused afterwards.
     */
    override val client: HttpClient by lazy {
            // config builds a new HttpClient from a copy of the parent client's settings, so the
            // parent's setup still applies and this block only adds to it.
            super.client.config {
                defaultRequest {
                    // The header is appended only when a request has not already set API-Level, so
                    // a header given for a single call takes precedence over this default.
                    headers.appendIfNameAbsent("API-Level", "3")
                }
            }
        }

}
