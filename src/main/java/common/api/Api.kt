package common.api

import common.model.SimulationBatteriesPage
import common.model.SimulationInvertersPage
import common.restApi.json
import crossplatform.httpClient.platformHttpEngine
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.serialization.kotlinx.json.json
import logger.Logger

/**
 * Plain client for full URLs (devices on the local network, simulation data); no base URL, no
 * credentials of the portal. Each helper logs a failure and returns null.
 */
class Api {
    val client = HttpClient(platformHttpEngine) {
        install(ContentNegotiation) {
            json(json = json)
        }
    }

    // The token is sent as a bearer token; the response is returned whatever its status.
    suspend fun getPlain(url: String, token: String): HttpResponse? = try {
        client.get(url) { bearerAuth(token) }
    } catch (e: Exception) {
        Logger.e("Api", e.message.toString())
        null
    }

    suspend fun getInverters(url: String): List<SimulationInvertersPage>? = try {
        client.get(url).body<List<SimulationInvertersPage>>()
    } catch (e: Exception) {
        Logger.e("Api", e.message.toString())
        null
    }

    suspend fun getBatteries(url: String): List<SimulationBatteriesPage>? = try {
        client.get(url).body<List<SimulationBatteriesPage>>()
    } catch (e: Exception) {
        Logger.e("Api", e.message.toString())
        null
    }
}
