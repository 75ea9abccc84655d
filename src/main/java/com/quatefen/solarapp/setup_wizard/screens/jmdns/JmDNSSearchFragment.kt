/*
 * Discovers zeroconf services of one type on the current Wi-Fi network and lists them. On resume,
 * the fragment clears the view model's list and registers a Wi-Fi network callback. When a network
 * becomes available, it takes the link's IPv4 address, creates a JmDNS instance bound to it on the
 * IO dispatcher, and attaches a listener that pushes resolved services into the view model. The
 * view collects the view model's flows to rebuild the list adapter and toggle the loading view. On
 * pause, the callback is unregistered and the JmDNS instance is closed.
 */
package com.quatefen.solarapp.setup_wizard.screens.jmdns

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.core.event.UiEvent
import app.core.extension.FlowObserver
import app.core.extension.TAG
import app.core.extension.visibleIf
import app.core.viewbinding.viewBinding
import com.quatefen.solarapp.setup_wizard.R
import com.quatefen.solarapp.setup_wizard.databinding.FragmentJmdnsSearchBinding
import com.quatefen.solarapp.setup_wizard.screens.jmdns.adapter.FoundServicesAdapter
import java.net.InetAddress
import javax.jmdns.JmDNS
import javax.jmdns.ServiceEvent
import javax.jmdns.ServiceListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.onEach
import logger.Logger

/**
 * The protocol string is passed straight to JmDNS as the service type to listen for. It is kept in
 * the arguments, so a fragment that the system recreates through the empty constructor has it too.
 */
class JmDNSSearchFragment() : Fragment(R.layout.fragment_zeroconf_search) {

    constructor(protocol: String) : this() {
        arguments = bundleOf(PROTOCOL to protocol)
    }

    /**
     * requireArguments throws when the fragment has no arguments; a bundle without the key gives
     * an empty string rather than null.
     */
    private val protocol: String get() = requireArguments().getString(PROTOCOL).orEmpty()

    private val binding by viewBinding(FragmentJmdnsSearchBinding::bind)

    private val viewModel: JmDNSSearchViewModel by viewModels()

    private val networkRequest = NetworkRequest.Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .build()

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // The loading view stays up until a service is resolved or removed, or the network is
            // lost.
            viewModel.setLoadingEvent(UiEvent.Loading)

            viewLifecycleOwner.lifecycleScope.launch {
                // The work runs in the view lifecycle scope, so it is cancelled with the view. A
                // null LinkProperties ends it quietly, leaving the loading state set.
                val linkProperties = connectivityManager.getLinkProperties(network) ?: return@launch

                // Use the IPv4 address of the Wi-Fi link
                val address = linkProperties.linkAddresses
                    .find { it.address.hostAddress?.contains(".") == true }
                    ?.address ?: return@launch

                setupJmDNS(address)
                // Creation finishes on another dispatcher and may complete after onPause has
                // already run tearDown. This check closes that late instance instead of attaching
                // a listener to it.
                if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    tearDown()
                    return@launch
                }
                setupJmDNSListener()
            }

        }

        override fun onLost(network: Network) {
            super.onLost(network)
            viewModel.setLoadingEvent(UiEvent.Success)
            Logger.e(TAG, "Service WiFi connection is Lost!")
        }
    }

    /**
     * Assigned in onViewCreated, before onResume and onPause first use it.
     */
    internal lateinit var connectivityManager: ConnectivityManager
    /**
     * Replaced whenever a network becomes available; setupJmDNS closes the previous instance
     * first.
     */
    private lateinit var jmDNS: JmDNS

    private val discoveryListener = object : ServiceListener {
        // Only logged: the list is filled from serviceResolved, which carries the resolved
        // details.
        override fun serviceAdded(event: ServiceEvent) =
            Logger.d(TAG, "Service serviceAdded: $event")

        override fun serviceRemoved(event: ServiceEvent) {
            viewModel.setLoadingEvent(UiEvent.Success)
            Logger.d(TAG, "Service serviceRemoved: $event")
        }

        override fun serviceResolved(event: ServiceEvent) {
            viewModel.setLoadingEvent(UiEvent.Success)
            viewModel.addFoundServiceToList(event)
            Logger.d(TAG, "Service serviceResolved: $event")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        connectivityManager = requireContext().getSystemService(ConnectivityManager::class.java)

        setupObservers()
    }

    private suspend fun setupJmDNS(address: InetAddress) =
        withContext(Dispatchers.IO) {
            // Closing before reassigning stops an earlier instance from being left open when
            // onAvailable fires again.
            if (::jmDNS.isInitialized) jmDNS.close()
            jmDNS = JmDNS.create(address)
            Logger.d(TAG, "Service Wifi IP Address: $address")
            Logger.d(TAG, "Service JmDNS.create: \n $jmDNS")
        }

    // Registers the discovery listener for the protocol's service type
    private suspend fun setupJmDNSListener() =
        withContext(Dispatchers.IO) {
            jmDNS.addServiceListener(protocol, discoveryListener)
        }

    private fun setupObservers() {
        FlowObserver(viewLifecycleOwner, viewModel.foundServices.onEach {
            // The adapter is rebuilt from the flow's current value on every emission, not patched
            // with the emitted item.
            binding.foundServices.adapter = FoundServicesAdapter(viewModel.foundServices.value)
        })

        FlowObserver(viewLifecycleOwner, viewModel.loadingEvent.onEach { event ->
            binding.loadingView.visibleIf { event == UiEvent.Loading }
        })
    }

    // Unregisters all listeners and closes the JmDNS instance, if one was created
    private fun tearDown() {
        try {
            if (::jmDNS.isInitialized) {
                jmDNS.unregisterAllServices()
                jmDNS.close()
            }
        } catch (e: Exception) {
            throw e
        }
    }

    override fun onDestroy() {
        // Resets the loading state, since no network callback will report after teardown.
        viewModel.setLoadingEvent(UiEvent.Success)
        tearDown()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The callback is unregistered before tearDown, so no new onAvailable can start another
        // instance afterwards.
        connectivityManager.unregisterNetworkCallback(networkCallback)
        tearDown()
    }

    override fun onResume() {
        super.onResume()
        // Clearing first means services found before a pause are not shown again. Registering the
        // callback reports any Wi-Fi network already connected, which restarts discovery.
        viewModel.cleanFoundServices()
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

    companion object {
        private const val PROTOCOL = "protocol"
    }
}
