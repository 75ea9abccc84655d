/*
 * Entry screen of the setup wizard, offering two ways to proceed: a local-network zeroconf search
 * or a Wi-Fi QR code scan. When the view is created, it sets the shared toolbar title, attaches a
 * navigation listener to each option and then fixes which views are shown.
 */
package com.quatefen.solarapp.setup_wizard

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import app.core.AppSettings
import app.core.extension.navigate
import app.core.extension.setVisible
import app.core.toolbar.ToolbarViewModel
import app.core.toolbar.model.ToolbarStateTitle
import app.core.unlockcodes.OptionCodesViewModel
import app.core.util.StringResource
import app.core.viewbinding.viewBinding

import com.quatefen.solarapp.setup_wizard.databinding.FragmentSetupWizardBinding
import com.quatefen.solarapp.setup_wizard.screens.scan_wifi_qr_code.ScanWiFiQrCodeFragment
import com.quatefen.solarapp.setup_wizard.screens.zeroconf.ZeroconfSearchFragment

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt generates the Hilt_SetupWizardFragment superclass, which performs the field injection; the
 * layout id passed to it is inflated as the fragment's view.
 */
@AndroidEntryPoint(Fragment::class)
class SetupWizardFragment : Hilt_SetupWizardFragment(R.layout.fragment_setup_wizard) {

    private val binding by viewBinding(FragmentSetupWizardBinding::bind)

    @Inject
    lateinit var appSettings: AppSettings

    /**
     * Scoped to the host activity, so the title set here reaches the toolbar shared with other
     * screens.
     */
    private val toolbarViewModel by activityViewModels<ToolbarViewModel>()
    private val optionCodesViewModel by viewModels<OptionCodesViewModel>()

    private fun setupNavigation() = with(binding) {
        // Local search browses only the _quatefen._tcp service type, not the generic HTTP types in
        // ServiceType.
        searchLocalNetwork.setOnClickListener { navigate(ZeroconfSearchFragment.newInstance(ServiceType.QUATEFEN_TCP)) }

        // Made visible here and again in setupViews.
        scanWifiQrCode.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                navigate(ScanWiFiQrCodeFragment())
            }
        }
    }


    private fun setupToolbar() {
        toolbarViewModel.setToolbarState(ToolbarStateTitle.CustomTitle(StringResource.Resource(app.core.R.string.setup_wizard)))
    }

    private fun setupViews() = with(binding) {
        // Turns off the pull-to-refresh gesture on this screen.
        swipeRefreshSetupWizard.isEnabled = false
        searchLocalNetwork.setVisible(true)
        scanWifiQrCode.setVisible(true)
        // The loading indicator stays hidden because nothing here loads data.
        loadingView.setVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupNavigation()
        setupViews()
    }

    companion object {
        /**
         * Takes no arguments, unlike ZeroconfSearchFragment.newInstance, which receives the
         * service type to browse.
         */
        fun newInstance() = SetupWizardFragment()
    }
}
