/*
 * Runs DNS-SD network service discovery for the setup wizard and lists what it finds; tapping an
 * item navigates on. onCreate builds a reference-counted Wi-Fi multicast lock and the NsdManager,
 * and hands the manager to the view model as well. onResume launches a discovery coroutine;
 * onPause cancels it and stops discovery. Each start acquires the lock and registers a new
 * ZeroconfDiscoveryListener under the service type from the arguments. Each stop releases the
 * lock, clears the view model and unregisters that listener. The view model's foundDevices flow
 * drives the list, and in development mode a main-thread handler feeds fake services into it.
 */
package com.quatefen.solarapp.setup_wizard.screens.zeroconf

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.core.AppSettings
import app.core.event.UiEvent
import app.core.extension.FlowObserver
import app.core.extension.TAG
import app.core.extension.visibleIf
import app.core.viewbinding.viewBinding
import com.quatefen.solarapp.setup_wizard.R
import com.quatefen.solarapp.setup_wizard.databinding.FragmentZeroconfSearchBinding
import com.quatefen.solarapp.setup_wizard.navigator.SetupWizardNavigatorInterface
import com.quatefen.solarapp.setup_wizard.screens.zeroconf.adapter.FoundServiceItemMapper
import com.quatefen.solarapp.setup_wizard.screens.zeroconf.adapter.FoundServicesAdapter
import com.quatefen.solarapp.setup_wizard.screens.zeroconf.listeners.ZeroconfDiscoveryListener
import dagger.hilt.android.AndroidEntryPoint
import java.net.InetAddress
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logger.Logger

/**
 * Fragment that searches for quatefen inverters
 */
@AndroidEntryPoint(Fragment::class)
internal class ZeroconfSearchFragment : Hilt_ZeroconfSearchFragment(R.layout.fragment_zeroconf_search) {

    @Inject
    lateinit var setupWizardNavigator: SetupWizardNavigatorInterface

    @Inject
    lateinit var appSettings: AppSettings

    /**
     * Set in onCreate, before any discovery call reads it, and shared with the view model.
     */
    lateinit var nsdManager: NsdManager

    private var multicastLock: WifiManager.MulticastLock? = null

    private var discoveryJob: Job? = null

    /**
     * Replaced on every start, so a stop unregisters the listener of the latest start. Reading it
     * before any start throws, and the catch in stopNetworkServiceDiscovery logs that.
     */
    private lateinit var discoveryListener: ZeroconfDiscoveryListener

    private val binding by viewBinding(FragmentZeroconfSearchBinding::bind)

    internal val zeroconfSearchViewModel by viewModels<ZeroconfSearchViewModel>()


    /**
     * A tapped item goes to the navigator together with this fragment.
     */
    private val foundServicesAdapter by lazy {
        FoundServicesAdapter { item ->
            setupWizardNavigator.navigateToWithDeviceFound(this, item)
        }
    }
    /**
     * Keeps onResume from launching a second discovery job. Every stop resets it, including the
     * automatic restart inside setupServices.
     */
    private var isScanning = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val wifi = requireContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        multicastLock = wifi.createMulticastLock("multicastLock").also {
            // With reference counting, each acquire needs its own release before the lock is
            // actually freed.
            it.setReferenceCounted(true)
        }
        nsdManager = requireContext().getSystemService(Context.NSD_SERVICE) as NsdManager
        zeroconfSearchViewModel.nsdManager = nsdManager
    }

    override fun onPause() {
        // Cancelling first keeps a pending restart in setupServices from starting discovery again
        // after the stop below.
        discoveryJob?.cancel()
        discoveryJob = null
        stopNetworkServiceDiscovery()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (isScanning.not()) {
            isScanning = true
            setupServices()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()

        // Development mode: add fake services after a delay and remove the first one later
        if (appSettings.isDevelopmentModeEnabled) {
            val nsdServiceInfo = NsdServiceInfo().apply {
                this.serviceName = "Not existing"
                this.serviceType = "_quatefen._tcp"
                this.setHost(InetAddress.getByName("127.0.0.1"))
                setAttribute("Serial", "1234567890")
                setAttribute("SetupComplete", "True")
            }
            // onViewCreated can run again for a recreated view, so earlier callbacks are dropped
            // to avoid adding the fake services twice.
            handlerDevelopment.removeCallbacksAndMessages(null)
            handlerDevelopment.postDelayed({
                zeroconfSearchViewModel.setLoadingEvent(UiEvent.Success)
                zeroconfSearchViewModel.addNsdService(nsdServiceInfo)

                val secondServiceInfo = NsdServiceInfo().apply {
                    this.serviceName = "Not existing 2"
                    this.serviceType = "_quatefen._tcp"
                    this.setHost(InetAddress.getByName("127.0.0.2"))
                    setAttribute("Serial", "1234567891")
                    setAttribute("SetupComplete", "True")
                }
                zeroconfSearchViewModel.addNsdService(secondServiceInfo)

                val thirdServiceInfo = NsdServiceInfo().apply {
                    this.serviceName = "Not existing 3"
                    this.serviceType = "_quatefen._tcp"
                    this.setHost(InetAddress.getByName("127.0.0.3"))
                    setAttribute("Serial", "1234567892")
                    setAttribute("SetupComplete", "True")
                }
                zeroconfSearchViewModel.addNsdService(thirdServiceInfo)

                zeroconfSearchViewModel.checkFoundServices(true)

            }, 2000)

            handlerDevelopment.postDelayed({
                zeroconfSearchViewModel.setLoadingEvent(UiEvent.Success)
                zeroconfSearchViewModel.removeNsdService(nsdServiceInfo)
            }, 20000)
        }
    }

    private fun setupObservers() {
        zeroconfSearchViewModel
            .foundDevices
            .onEach {
                // An empty list shows the loading view and hides the list, and any item flips
                // both.
                binding.foundServices.visibleIf { it.isNotEmpty() }
                binding.loadingView.visibleIf { it.isEmpty() }
                foundServicesAdapter
                    .setItems(
                        FoundServiceItemMapper(requireContext()).map(it)
                    )
                // The whole list is redrawn on every emission.
                foundServicesAdapter.notifyDataSetChanged()
            }.let { FlowObserver(viewLifecycleOwner, it) }
    }

    /**
     * Setup services, connections, ...
     */
    private fun setupServices() {
        // Runs in the view lifecycle scope, so it also ends when the view is destroyed, not only
        // in onPause.
        discoveryJob = viewLifecycleOwner.lifecycleScope.launch {
            startNetworkServiceDiscovery()
            // restart the discovery if no device was found within a specific time
            withContext(Dispatchers.IO)
            {
                // Example: discovery starts at 0 ms. If foundDevices is still empty at 10000 ms,
                // discovery is stopped and started again 1000 ms later, about 11000 ms in. Each
                // job restarts at most once.
                delay(delayForDiscoveryRestart)
                if (zeroconfSearchViewModel.foundDevices.value.isNotEmpty()) {
                    return@withContext
                }
                Log.d(TAG, "restarting discovery")

                // This stop also clears the view model and sets isScanning to false while
                // discovery goes on.
                stopNetworkServiceDiscovery()
                delay(delayForDiscoveryStart)
                startNetworkServiceDiscovery()
            }
        }
    }

    /**
     * Setup the recycler view which shows the devices we found
     */
    private fun setupViews() {
        binding
            .foundServices
            .setAdapter(foundServicesAdapter)
    }

    internal val delayForDiscoveryRestart: Long = 10000
    internal val delayForDiscoveryStart: Long = 1000
    private val handlerDevelopment = Handler(Looper.getMainLooper())

    /**
     * Search for devices that matches our quatefen inverters indicated by the service type
     */
    internal suspend fun startNetworkServiceDiscovery() {
        withContext(Dispatchers.IO) {
            // Lets multicast DNS-SD replies reach the app while discovery runs. Each acquire here
            // is undone by the release in stopNetworkServiceDiscovery.
            multicastLock?.acquire()
            discoveryListener = ZeroconfDiscoveryListener(nsdManager, zeroconfSearchViewModel)
            // Falls back to null when the fragment was not built through newInstance, which passes
            // "_quatefen._tcp" by default.
            val serviceType = arguments?.getString(PROTOCOL)
            nsdManager
                .discoverServices(
                    serviceType,
                    NsdManager.PROTOCOL_DNS_SD,
                    discoveryListener
                )
        }
    }

    /**
     * Stop the search for devices
     */
    internal fun stopNetworkServiceDiscovery() {
        // Also cancels the pending development-mode fake services, so none arrive after a stop.
        handlerDevelopment.removeCallbacksAndMessages(null)
        zeroconfSearchViewModel.setLoadingEvent(UiEvent.Success)
        zeroconfSearchViewModel.clear()
        isScanning = false
        // stopServiceDiscovery throws if the listener is not registered, and reading
        // discoveryListener before any start throws too. Both cases are only logged, and the lock
        // has already been released by then.
        try {
            // keep the lock so a later discovery start can acquire it again
            multicastLock?.takeIf { it.isHeld }?.release()
            nsdManager.stopServiceDiscovery(discoveryListener)
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    companion object {
        private const val PROTOCOL = "protocol"

        /**
         * The protocol becomes the service type that startNetworkServiceDiscovery passes to
         * discoverServices.
         */
        fun newInstance(protocol: String = "_quatefen._tcp"): ZeroconfSearchFragment {
            return ZeroconfSearchFragment().apply {
                arguments = bundleOf(
                    PROTOCOL to protocol
                )
            }
        }
    }
}
