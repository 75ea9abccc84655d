/*
 * Retrofit service whose single call sends an OPTIONS request to /generate_204 as a connectivity
 * probe.
 */
package app.core.network

import retrofit2.Response
import retrofit2.http.OPTIONS

interface NetworkServiceInterface {

    @OPTIONS("/generate_204")
    suspend fun test(): Response<Void>
}
