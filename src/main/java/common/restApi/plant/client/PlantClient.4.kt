package common.restApi.plant.client

import common.api.response.ApiResponse
import common.restApi.RestHttpClient
import common.restApi.plant.PlantDTO
import common.restApi.plant.PlantExpansion
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logger.Logger

class PlantClient {
    /**
     * Restutilität für GET Request.
     */
    private val client = RestHttpClient


    /**
     * Zwischenspeicher für bereits abgerufene Antworten, abgelegt unter dem Anfragepfad
     * einschließlich der angeforderten Erweiterungen.
     */
    private val cache = mutableMapOf<String, ApiResponse<PlantDTO>>()

    private val mutex = Mutex()


    /**
     * Die Methode ruft ein PlantDTO-Objekt mit der angegebenen [id] asynchron vom REST-Webservice ab,
     * sofern es noch nicht zwischengespeichert ist.
     *
     * Anschließend wird der Zwischenspeicher aktualisiert, in dem abgerufene Pflanzendaten abgelegt werden.
     *
     * @return Ein [ApiResponse]-Objekt mit dem Ergebnis der Anfrage.
     *      Tritt dabei ein unerwarteter Fehler auf, wird null zurückgegeben.
     */
    suspend fun getById(
        id: Long,
        expand: Set<PlantExpansion> = emptySet(),
    ): ApiResponse<PlantDTO>? {

        var cacheKey = "plants/$id"
        if(expand.isNotEmpty()) {
            // Sorting makes the key independent of the set's iteration order, so the same
            // expansions always share one cache entry; an empty set keeps the bare path.
            cacheKey = "$cacheKey?expand=${expand.sorted().joinToString(",", transform=PlantExpansion::param)}"
        }

        // The lock is held across the network call, so concurrent lookups run one after another
        // and a second request for the same key finds the first one's stored result.
        return mutex.withLock {
            // Any key without a stored value, or whose stored value is null, is fetched again.
            if(cache[cacheKey] == null) {
                try {
                    cache[cacheKey] = client.callCatching<PlantDTO?> {
                        get("plants/{id}") {
                            headers.append("Cache-Control", "max-age=3600")
                            // Setzt die ID an Stelle des Platzhalters im Pfad ein
                            url {
                                // The path template is filled in after the request is built,
                                // replacing only the segment that is exactly "{id}".
                                encodedPathSegments = encodedPathSegments.map { if (it == "{id}") "$id" else it }
                            }
                            if(expand.isNotEmpty()) {
                                parameter("expand",
                                    expand.joinToString(",", transform=PlantExpansion::param))
                            }
                        }.body<PlantDTO?>()
                    }
                } catch (e: Exception) {
                    Logger.e("PlantClient", e.message.toString())
                    // Nothing is stored on an exception, so the next call for this key tries the
                    // request again.
                    return@withLock null
                }
            }
            cache[cacheKey]
        }
    }
}
