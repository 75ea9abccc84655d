/*
 * Relays NsdManager discovery callbacks to ZeroconfSearchViewModel. Found services are added to it
 * and lost ones are removed. Its loading event becomes Loading when discovery starts and Success
 * on every other callback. On a start or stop failure the listener also asks nsdManager to stop
 * discovery for itself, so this instance must be the one registered with nsdManager. An
 * IllegalArgumentException from that stop call is only logged.
 */
package com.quatefen.solarapp.setup_wizard.screens.zeroconf.listeners

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.util.Log
import app.core.event.UiEvent
import app.core.extension.TAG
import com.quatefen.solarapp.setup_wizard.screens.zeroconf.ZeroconfSearchViewModel
import logger.Logger

class ZeroconfDiscoveryListener(
    private val nsdManager: NsdManager,
    private val zeroconfSearchViewModel: ZeroconfSearchViewModel
) : NsdManager.DiscoveryListener {
    override fun onDiscoveryStarted(regType: String) {
        Logger.d(this.TAG, "Service discovery started, regType: $regType")
        zeroconfSearchViewModel.setLoadingEvent(UiEvent.Loading)
    }

    override fun onDiscoveryStopped(regType: String) {
        Logger.e(this.TAG, "Discovery stopped: $regType")
        zeroconfSearchViewModel.setLoadingEvent(UiEvent.Success)
    }

    override fun onServiceFound(info: NsdServiceInfo) {
        Logger.d(this.TAG, "Service FoundService: $info")
        zeroconfSearchViewModel.addNsdService(info)
        // Success is set after each add, so the loading state ends as soon as the first service is
        // reported.
        zeroconfSearchViewModel.setLoadingEvent(UiEvent.Success)
    }

    override fun onServiceLost(info: NsdServiceInfo) {
        Logger.e(this.TAG, "Service lost: $info")
        zeroconfSearchViewModel.setLoadingEvent(UiEvent.Success)
        zeroconfSearchViewModel.removeNsdService(info)
    }

    override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
        Logger.e(this.TAG, "Discovery failed: Error code: $errorCode")
        zeroconfSearchViewModel.setLoadingEvent(UiEvent.Success)
        try {
            // Android throws IllegalArgumentException when this listener is not registered for
            // discovery, and that exception is caught below.
            nsdManager.stopServiceDiscovery(this)
        } catch (e: IllegalArgumentException) {
            Log.e(this.TAG, "${e.message}")
        }
    }

    override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
        Logger.e(this.TAG, "Discovery failed: Error code: $errorCode")
        zeroconfSearchViewModel.setLoadingEvent(UiEvent.Success)
        // As in the start-failure path, an IllegalArgumentException thrown here is only logged.
        try {
            nsdManager.stopServiceDiscovery(this)
        } catch (e: IllegalArgumentException) {
            Log.e(this.TAG, "${e.message}")
        }
    }
}
