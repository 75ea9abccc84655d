package common.restApi

import common.repository.ApiLevelRepository
import common.repository.CredentialsRepositoryInterface
import common.restApi.log.EventLoggerInterface
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.plugins.plugin
import io.ktor.client.plugins.pluginOrNull

open class RestHttpClient(
    private val apiLevelRepository: ApiLevelRepository,
    private val credentialsRepository: CredentialsRepositoryInterface,
    override val eventLogger: EventLoggerInterface,
    httpClientEngine: HttpClientEngine,
    baseUrl: String,
    private val logoutCallback: () -> Unit,
) : SimpleClient(
    apiLevelRepository = apiLevelRepository,
    eventLogger = eventLogger,
    httpClientEngine = httpClientEngine,
    baseUrl = baseUrl,
) {
    /**
     * Drops cached bearer tokens and cached responses so the next request reloads credentials from
     * the repository.
     */
    fun clear() {
        client.plugin(Auth).providers.filterIsInstance<BearerAuthProvider>().forEach {
            it.clearToken()
        }
        // The cache is looked up optionally, so clearing still works on a client built without it.
        client.pluginOrNull(CustomHttpCache)?.clear()
    }

    override val client: HttpClient by lazy {
        super.client.config {
            install(CustomHttpCache) {
                cache = MemoryCache()
            }
            install(Auth) {
                bearer {
                    loadTokens {
                        BearerTokens(
                            credentialsRepository.credentials.token,
                            credentialsRepository.credentials.refreshToken
                        )
                    }
                    // A null from refreshCredentials means the session cannot be renewed: logout
                    // runs and null tells Auth to give up.
                    refreshTokens {
                        credentialsRepository.refreshCredentials()?.let { credentials ->
                            BearerTokens(
                                credentials.token,
                                credentials.refreshToken
                            )
                        } ?: run {
                            logoutCallback()
                            null
                        }
                    }
                }
            }
            // Non-success responses throw, so callers never get an error body as a normal result.
            expectSuccess = true
        }
    }
}
