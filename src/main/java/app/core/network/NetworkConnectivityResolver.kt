/*
 * Reports whether the network is reachable. In airplane mode it returns false at once. Otherwise
 * it caches the result of a probe request for config.timeoutNetworkConnect milliseconds, keeping
 * the last probe time and result in two fields between calls.
 */
package app.core.network

import android.content.Context
import kotlin.coroutines.cancellation.CancellationException
import app.core.ConfigInterface
import app.core.setting.SettingResolver

class NetworkConnectivityResolver(
    private val context: Context,
    private val config: ConfigInterface,
    private val networkServiceInterface: NetworkServiceInterface
) {

    private var timestampLastChecked: Long = 0
    private var isNetworkAvailable: Boolean = true

    suspend fun isNetworkAvailable(): Boolean {
        if (SettingResolver.isAirplaneMode(context)) {
            return false
        }

        val now: Long = System.currentTimeMillis()
        // Inside the window the cached result is returned. Example: with a last check at 1000 and
        // a timeout of 5000, calls before 6000 reuse the cached value.
        if (timestampLastChecked + config.timeoutNetworkConnect > now) {
            return isNetworkAvailable
        }

        // The timestamp is set before the probe, so a failed probe is also cached for the full
        // window.
        timestampLastChecked = now

        isNetworkAvailable = try {
            // true for a successful (2xx) response
            networkServiceInterface.test().isSuccessful
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine still stops, while any other
            // exception counts as unavailable.
            throw e
        } catch (e: Exception) {
            false
        }

        return isNetworkAvailable
    }
}
