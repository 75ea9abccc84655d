/*
 * Each call returns a new HttpClient built by baseConfig with the repository and engine, with
 * baseUrl as the default URL.
 */
package common.restApi

import common.repository.ApiLevelRepository
import io.ktor.client.HttpClient
import io.ktor.client.plugins.defaultRequest

internal class SimpleClientBaseClient(
    private val apiLevelRepository: ApiLevelRepository,
    private val httpClientEngine: HttpClientEngine,
    private val baseUrl: String,
) : () -> HttpClient {

    override fun invoke() = baseConfig(
        repository = apiLevelRepository,
        engine = httpClientEngine,
    ) {
        defaultRequest {
            // Requests that give only a path resolve against this base.
            url(baseUrl)
        }
    }

}
