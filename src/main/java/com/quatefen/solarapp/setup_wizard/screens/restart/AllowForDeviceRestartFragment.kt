/*
 * Shows a setup-wizard screen with a restart button that stays disabled until the view model's
 * flag turns true. A tap then runs the callback passed to newInstance or, when there is none, pops
 * the back stack. onViewCreated sets the toolbar title, attaches the click listener and starts
 * observing the flag, while onCreate registers a handler that swallows back presses.
 */
package com.quatefen.solarapp.setup_wizard.screens.restart

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.core.extension.FlowObserver
import app.core.toolbar.ToolbarViewModel
import app.core.toolbar.model.ToolbarStateTitle
import app.core.util.StringResource
import app.core.viewbinding.viewBinding
import com.quatefen.solarapp.setup_wizard.R
import com.quatefen.solarapp.setup_wizard.databinding.FragmentAllowForDeviceRestartBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(Fragment::class)
class AllowForDeviceRestartFragment : Hilt_AllowForDeviceRestartFragment(R.layout.fragment_allow_for_device_restart) {

    private val binding by viewBinding(FragmentAllowForDeviceRestartBinding::bind)
    /**
     * activityViewModels scopes this to the hosting activity, so the title set here is shared
     * toolbar state rather than state owned by this fragment.
     */
    private val toolbarViewModel: ToolbarViewModel by activityViewModels()
    /**
     * viewModels scopes this to the fragment, so the view model and its countdown survive a
     * configuration change but start again for each new fragment instance.
     */
    private val allowForDeviceRestartViewModel: AllowForDeviceRestartViewModel by viewModels()

    /**
     * Set only by newInstance; a fragment recreated by the system after process death or a
     * configuration change has none, and a tap then just leaves this screen.
     */
    private var onIsAllowedToRestartDeviceCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Using this fragment as lifecycle owner removes the back handler once the fragment is
        // destroyed, so back navigation works again on later screens.
        activity?.onBackPressedDispatcher?.addCallback(
            this, // lifecycle owner
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back navigation is blocked on this screen.
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupListeners()
        setupObservers()
    }

    private fun setupListeners() {
        binding.buttonRestart.setOnClickListener {
            // invoke returns Unit, which is never null, so the elvis branch runs only when no
            // callback was set.
            onIsAllowedToRestartDeviceCallback?.invoke() ?: parentFragmentManager.popBackStack()
        }
    }

    private fun setupObservers() {
        val isAllowedToConnectAgainFlow = allowForDeviceRestartViewModel.isAllowedToConnectAgain.onEach { isAllowedToRestartDevice ->
            binding.buttonRestart.isEnabled = isAllowedToRestartDevice
        }
        // Passing viewLifecycleOwner rather than the fragment ties the observation to the view,
        // which binding belongs to.
        FlowObserver(viewLifecycleOwner, isAllowedToConnectAgainFlow)
    }

    private fun setupToolbar() {
        toolbarViewModel.setToolbarState(
            ToolbarStateTitle.CustomTitle(
                customTitle = StringResource.Resource(app.core.R.string.setup_wizard_device_restart_headline)
            )
        )
    }

    companion object {
        fun newInstance(onIsAllowedToRestartDeviceCallback: () -> Unit): AllowForDeviceRestartFragment {
            return AllowForDeviceRestartFragment().apply {
                this.onIsAllowedToRestartDeviceCallback = onIsAllowedToRestartDeviceCallback
            }
        }
    }
}
