/*
 * Shows two network discovery cards, each of which opens a search screen for the service type it
 * reports, using a slide-in transition. On every resume the fragment rewires both cards and may
 * ask for fine location permission. A denial only produces a message.
 */
package com.quatefen.solarapp.setup_wizard.screens.search_local_network

import android.Manifest

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

import app.core.extension.isPermissionGranted
import app.core.extension.navigateWithSlideInAnimation
import app.core.extension.showMessage
import app.core.viewbinding.viewBinding

import com.quatefen.solarapp.setup_wizard.R
import com.quatefen.solarapp.setup_wizard.databinding.FragmentSearchLocalNetworkBinding
import com.quatefen.solarapp.setup_wizard.screens.jmdns.JmDNSSearchFragment
import com.quatefen.solarapp.setup_wizard.screens.zeroconf.ZeroconfSearchFragment

class SearchLocalNetworkFragment : Fragment(R.layout.fragment_search_local_network) {

    private val binding by viewBinding(FragmentSearchLocalNetworkBinding::bind)

    /**
     * Registration happens in a property initializer because activity result launchers must be
     * registered during fragment initialization, not later in the lifecycle.
     */
    private val requestWiFiStateContract: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted: Boolean ->
        if (!granted) {
            showMessage(app.core.R.string.network_permission_disabled)
        }
    }

    /**
     * This flag is kept only in memory and is not saved, so a recreated fragment starts with false
     * again.
     */
    private var permissionRequested = false

    private fun requestAccessWiFiStateNetworkPermission() {
        // Already granted or already asked means no dialog is shown.
        if (isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION) || permissionRequested) {
            return
        }

        // The flag is set before launching because the permission dialog pauses the fragment. The
        // `onResume` that follows its dismissal would otherwise launch the request again.
        permissionRequested = true
        requestWiFiStateContract.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private fun setupNavigation() {
        // Each resume installs a fresh callback, which receives the service type chosen on the
        // card.
        binding.zeroconfSearchCard.setFragmentNavigation { serviceType ->
            navigateWithSlideInAnimation(ZeroconfSearchFragment.newInstance(serviceType))
        }

        // Unlike the Zeroconf screen, which is built through `newInstance`, the JmDNS screen takes
        // the service type directly in its constructor.
        binding.jmDNSSearchCard.setFragmentNavigation { serviceType ->
            navigateWithSlideInAnimation(JmDNSSearchFragment(serviceType))
        }
    }

    /**
     * Both steps run on every resume, but the location permission request is launched at most
     * once per fragment instance.
     */
    override fun onResume() {
        super.onResume()
        setupNavigation()
        requestAccessWiFiStateNetworkPermission()
    }
}
