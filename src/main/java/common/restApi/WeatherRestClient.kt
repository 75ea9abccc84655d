package common.restApi

import common.Config
import common.api.response.ApiResponse
import common.repository.ApiLevelRepository
import common.restApi.log.EventLoggerInterface
import io.ktor.client.request.HttpRequestBuilder

/**
 * Client of the weather service; its base URL is Config.weatherApiUrl. Requests are built first
 * and sent by execute().
 */
class WeatherRestClient(
    apiLevelRepository: ApiLevelRepository,
    httpClientEngine: HttpClientEngine,
    eventLogger: EventLoggerInterface,
) {
    val client = SimpleClient(apiLevelRepository, eventLogger, httpClientEngine, Config.weatherApiUrl)

    inline fun <reified T : Any> get(
        path: String,
        noinline block: HttpRequestBuilder.() -> Unit = {},
    ) = Request { client.get<T>(path, block) }

    class Request<T>(private val send: suspend () -> ApiResponse<T>) {
        suspend fun execute(): ApiResponse<T> = send()
    }
}
