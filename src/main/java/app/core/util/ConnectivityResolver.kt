/*
 * Tests whether a remote endpoint answers, either by an HTTP request to a URL string or by pinging
 * an IP address, with the blocking work moved to the IO dispatcher. isAddressReachable turns a
 * protocol into a URL through WebAddressMapper and hands it to isHostReachable. Apart from SSL
 * errors, failures are logged and reported as false instead of being thrown.
 */
package app.core.util

import common.remoteAccess.mapper.WebAddressMapper
import common.remoteAccess.model.RemoteAccessProtocol
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import javax.net.ssl.SSLException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logger.Logger

object ConnectivityResolver {

    /**
     * Milliseconds; also used as the ping timeout in isIpReachable.
     */
    private const val DEFAULT_CONNECT_TIMEOUT = 1000
    private const val DEFAULT_READ_TIMEOUT = 3000

    suspend fun isAddressReachable(protocol: RemoteAccessProtocol?): Boolean {
        return if (protocol == null) false else isHostReachable(WebAddressMapper.map(protocol))
    }

    // An SSL failure still means the host answered, so it counts as reachable
    suspend fun isHostReachable(host: String): Boolean = try {
        // Only an HTTP status of exactly 200 yields true; other codes, redirects and non-HTTP
        // connections (null) yield false.
        if (host.isEmpty()) false else withContext(Dispatchers.IO) {
            when (val connection =
                URL(host).openConnection().apply {
                    connectTimeout = DEFAULT_CONNECT_TIMEOUT
                    readTimeout = DEFAULT_READ_TIMEOUT
                }) {
                is HttpURLConnection -> try {
                    connection.responseCode
                } finally {
                    // Runs even when reading responseCode throws, so that exception still reaches
                    // the catch blocks below.
                    connection.disconnect()
                }
                else -> null
            }
        } == 200
    } catch (ssle: SSLException) {
        Logger.e(javaClass.simpleName, "Host $host SSL issue", ssle)
        true
    } catch (e: Exception) {
        Logger.e(javaClass.simpleName, "Host $host failed to reach", e)
        false
    }

    suspend fun isIpReachable(ip: String): Boolean = withContext(Dispatchers.IO) {
        try {
            if (ip.isEmpty()) false else InetAddress.getByName(ip)
                .isReachable(DEFAULT_CONNECT_TIMEOUT)
        } catch (ssle: SSLException) {
            Logger.e(javaClass.simpleName, "IP $ip SSL issue", ssle)
            true
        } catch (e: Exception) {
            Logger.e(javaClass.simpleName, "IP $ip failed to reach", e)
            false
        }
    }
}
