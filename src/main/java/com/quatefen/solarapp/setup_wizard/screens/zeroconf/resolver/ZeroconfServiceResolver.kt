package com.quatefen.solarapp.setup_wizard.screens.zeroconf.resolver

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import app.core.extension.TAG
import java.util.concurrent.Semaphore
import kotlin.concurrent.thread
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import logger.Logger

/**
 * [ZeroconfServiceResolver] is a resolver for zeroconf services
 */
object ZeroconfServiceResolver {
    /**
     * One permit, so only one resolveService call is outstanding at a time; NsdManager may reject
     * a resolve while another is still active.
     */
    val semaphore = Semaphore(1)

    /**
     * resolves a zeroconf service, one at a time
     *
     * @param nsdManager NsdManager to discover and resolve services.
     * @param info NsdServiceInfo - information about zeroconf services
     * @param continuation resumed with the resolved NsdServiceInfo or with an exception on failure
     */
    /**
     * Resolves [serviceInfo] one at a time; null when it can't be resolved.
     */
    suspend fun resolve(nsdManager: NsdManager, serviceInfo: NsdServiceInfo?): NsdServiceInfo? =
        try {
            suspendCoroutine { resolve(nsdManager, serviceInfo, it) }
        } catch (e: Exception) {
            null
        }

    fun resolve(nsdManager: NsdManager, info: NsdServiceInfo?, continuation: Continuation<NsdServiceInfo>) {
            
        // A null info resumes the continuation with an exception straight away and never takes the
        // permit.
        if (info == null) {
            Logger.d(this.TAG, "Service resolve no nsd service info: $info")
            continuation.resumeWithException(Exception())
            return
        }
            
        // acquire() blocks until the previous resolve calls back, so it runs on its own thread
        // rather than the caller's.
        thread(isDaemon = false) {
                
            try {
                // The permit is released in the listener callbacks, not when this thread ends, so
                // it is held until NsdManager answers.
                semaphore.acquire()
                    
                nsdManager.resolveService(info, object : NsdManager.ResolveListener {
                    override fun onResolveFailed(info: NsdServiceInfo?, errorCode: Int) {
                        Logger.e(this.TAG, "resolve: $info error code: $errorCode")
                        continuation.resumeWithException(Exception())
                        semaphore.release()
                    }
                        
                    override fun onServiceResolved(nsdServiceInfo: NsdServiceInfo) {
                        Logger.d(this.TAG, "host: ${nsdServiceInfo.host} port: ${nsdServiceInfo.port}")
                        continuation.resume(nsdServiceInfo)
                        semaphore.release()
                    }
                })
            } catch (e: Exception) {
                // Returns the permit if resolveService throws, so later resolves are not blocked
                // forever; the continuation is resumed with the exception on this path.
                semaphore.release()
                Logger.e(this.TAG, "{" + e.message)
                continuation.resumeWithException(e)
            }
        }
    }
}
