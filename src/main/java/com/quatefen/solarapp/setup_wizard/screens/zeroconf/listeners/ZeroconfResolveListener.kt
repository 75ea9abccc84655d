/*
 * Receives the outcome of an NsdManager resolve request and hands it to ZeroconfSearchViewModel.
 * Success and failure both post UiEvent.Success, so the loading state ends either way. Only a
 * resolved service is added to the view model's list; a failure is just logged with its error
 * code.
 */
package com.quatefen.solarapp.setup_wizard.screens.zeroconf.listeners

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

import app.core.event.UiEvent
import app.core.extension.TAG

import com.quatefen.solarapp.setup_wizard.screens.zeroconf.ZeroconfSearchViewModel

import logger.Logger

class ZeroconfResolveListener(
    val viewModel: ZeroconfSearchViewModel
) : NsdManager.ResolveListener {

    /**
     * Nothing is added on failure, but the loading event is still posted so the search does not
     * stay in its loading state.
     */
    override fun onResolveFailed(serviceInfo: NsdServiceInfo?, errorCode: Int) {
        viewModel.setLoadingEvent(UiEvent.Success)
        Logger.e(TAG, "Resolve failed serviceInfo: $serviceInfo Error code: $errorCode")
    }

    override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
        viewModel.setLoadingEvent(UiEvent.Success)
        Logger.d(TAG, "Service resolved: $serviceInfo")
        onResolve(serviceInfo)
    }

    private fun onResolve(serviceInfo: NsdServiceInfo) {
        viewModel.addNsdService(serviceInfo)
        Logger.d(TAG, "Service host: ${serviceInfo.host} port: ${serviceInfo.port}")
    }
}
