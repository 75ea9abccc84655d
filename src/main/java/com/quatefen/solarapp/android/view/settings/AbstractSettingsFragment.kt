/*
 * Builds the shared settings screen that concrete fragments lay out, binding four included
 * sections (user info, custom settings, tablet layout options, about) to a SettingsAVM. onCreate
 * obtains the view model and hooks its UI events; subclasses supply the four bindings and then
 * call setup(), which fills each section from the view model's current values and wires listeners
 * that write changes straight back to it. Some toggles open a CustomDialog whose Boolean callback
 * decides the follow-up, such as restarting the app or restoring a switch.
 */
package com.quatefen.solarapp.android.view.settings

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.core.extension.gone
import app.core.extension.setVisible
import app.core.util.Restart
import com.quatefen.solarapp.android.LocalConfig
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.IncludeAboutBinding
import com.quatefen.solarapp.android.databinding.IncludeCustomSettingsBinding
import com.quatefen.solarapp.android.databinding.IncludeLayoutOptionsSettingBinding
import com.quatefen.solarapp.android.databinding.IncludeUserInfoBinding
import com.quatefen.solarapp.android.extension.getApp
import com.quatefen.solarapp.android.helper.ToolbarFragment
import com.quatefen.solarapp.android.helper.ToolbarState
import com.quatefen.solarapp.android.util.BiometricsAvailability
import com.quatefen.solarapp.android.util.BiometricsLogin
import com.quatefen.solarapp.android.view.PortalAccountFragment
import com.quatefen.solarapp.android.view.SplashActivity
import com.quatefen.solarapp.android.view.WebPageFragment
import com.quatefen.solarapp.android.vm.SettingsAVM
import com.quatefen.solarapp.android.vm.WebPageData
import com.quatefen.solarapp.android.widget.CustomDialog
import common.model.Plant

abstract class AbstractSettingsFragment : ToolbarFragment() {

    /**
     * Assigned in onCreate, so setup() and every listener must run after onCreate or this lateinit
     * access throws.
     */
    protected lateinit var vm: SettingsAVM

    abstract val userInfoBinding: IncludeUserInfoBinding

    abstract val customSettingsBinding: IncludeCustomSettingsBinding

    abstract val layoutOptionSettingBinding: IncludeLayoutOptionsSettingBinding

    abstract val aboutBinding: IncludeAboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The factory ignores modelClass and always builds a SettingsAVM from getApp(). The
        // provider keeps that instance for this fragment, and observeUiEvents is called on it each
        // time onCreate runs.
        vm = ViewModelProviders.of(this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    SettingsAVM(getApp()) as T
            }).get(SettingsAVM::class.java).also {
            observeUiEvents(it)
        }
    }

    /**
     * Subclasses call this once their bindings exist. Each section reads the view model at that
     * moment, so later view-model changes are not pushed back into the views.
     */
    protected fun setup() {
        showUserInfo(userInfoBinding, vm.isProMode)
        showCustomSettings(customSettingsBinding)
        showLayoutOptionsSetting(layoutOptionSettingBinding)
        showAbout(aboutBinding)
    }

    private fun showUserInfo(userInfo: IncludeUserInfoBinding, isProMode: Boolean) {
        userInfo.user = vm.getUser()

        userInfo.account.setOnClickListener {
            // The user is read again at click time rather than reusing the value bound above.
            slideInFragment(PortalAccountFragment.newInstance(vm.getUser(), isProMode))
        }
    }

    private fun showCustomSettings(binding: IncludeCustomSettingsBinding) {
        // The initial state is set before the listener is attached, so filling the switch does not
        // open the restart dialog. After that, toggling in either direction stores the flag and
        // asks for a restart.
        binding.automaticErrorSendSwitch.isChecked = vm.isAutomaticErrorDataSendingEnabled
        binding.automaticErrorSendSwitch.setOnCheckedChangeListener { _, isChecked ->
            vm.isAutomaticErrorDataSendingEnabled = isChecked

            showRestartDialog()
        }

        // The flag passed to gone() is true in pro mode or for an installer user.
        binding.activateProDemo.gone(vm.isProMode || vm.isUserInstaller())
        binding.activateProDemoSwitch.isChecked = vm.isProDemoEnabled
        binding.activateProDemoSwitch.setOnCheckedChangeListener { _, isChecked ->
            vm.isProDemoEnabled = isChecked
        }


        // The row is shown for any availability result other than NotAvailable.
        binding.biometricLogin.setVisible(BiometricsLogin.isBiometricsAvailable(requireContext()) != BiometricsAvailability.NotAvailable)
        binding.biometricsSwitch.isChecked = vm.isBiometricLoginEnabled
        // Only switching off asks for confirmation; switching on is saved at once. autoDismiss is
        // false, and the dialog is hosted by the child fragment manager.
        binding.biometricsSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                CustomDialog.newInstance(
                    title = getString(R.string.attention),
                    message = getString(R.string.biometric_disable_question),
                    okButtonText = getString(R.string.common_yes),
                    cancelButtonText = getString(R.string.common_no),
                    autoDismiss = false
                ).apply {
                    callback = { result: Boolean ->
                        if (result) {
                            vm.setIsBiometricLoginEnabled(false)
                        } else {
                            // Declined: turn the switch back on
                            binding.biometricsSwitch.isChecked = true
                        }
                    }
                }.show(childFragmentManager)
            }
            else {
                vm.setIsBiometricLoginEnabled(isChecked)
            }

        }

        binding.chartUpdateIntervalLayout.setVisible(vm.isAutomaticChartRefreshEnabled)
        // The text is filled before the watcher is added, so the initial value is not written
        // back.
        binding.chartUpdateInterval.setText(vm.automaticChartRefreshInterval.toString())
        binding.chartUpdateInterval.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Only afterTextChanged acts. Surrounding spaces are trimmed, and empty or
                // non-numeric text stores 0; for example " 15 " stores 15 and "abc" stores 0.
                vm.automaticChartRefreshInterval = s.toString().trim().toIntOrNull() ?: 0
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.refreshChartsAutomaticallyCheckbox.isChecked = vm.isAutomaticChartRefreshEnabled
        binding.refreshChartsAutomaticallyCheckbox.setOnCheckedChangeListener { _, isChecked ->
            vm.isAutomaticChartRefreshEnabled = isChecked
            // This keeps the interval field's visibility matched to the checkbox, as it was set
            // initially.
            binding.chartUpdateIntervalLayout.setVisible(isChecked)
        }
    }

    private fun showLayoutOptionsSetting(binding: IncludeLayoutOptionsSettingBinding) {
        // The whole layout-options section is shown only when LocalConfig reports a tablet.
        binding.root.setVisible(LocalConfig.isTablet(requireContext()))
        binding.detailedViewModeSwitch.isChecked = vm.isDetailedViewMode
        binding.detailedViewModeSwitch.setOnCheckedChangeListener { _, isChecked ->
            vm.isDetailedViewMode = isChecked
        }
    }

    private fun showAbout(about: IncludeAboutBinding) {
        about.imprint.setOnClickListener {
            openAboutDetails(WebPageData.imprint)
        }
        about.dataProtection.setOnClickListener {
            openAboutDetails(WebPageData.dataProtection)
        }
        about.licenseInformation.setOnClickListener {
            openAboutDetails(WebPageData.licenseInformation)
        }
        about.clearCache.setOnClickListener {
            // The cache is cleared before the confirmation message is shown.
            vm.clearCache()

            showMessage(R.string.cache_cleared, R.string.common_ok)
        }
    }

    private fun openAboutDetails(pageData: WebPageData) {
        slideInFragment(WebPageFragment.newInstance(pageData))
    }

    private fun showRestartDialog() {
        CustomDialog.newInstance(
            title = getString(R.string.attention),
            message = getString(R.string.restart_required),
            okButtonText = getString(R.string.restart_now),
            cancelButtonText = getString(R.string.later)
        ).apply {
            callback = { result: Boolean ->
                if (result) {
                    // Restarts through SplashActivity, using the fragment's context at the time
                    // the user confirms.
                    Restart.now(requireContext(), SplashActivity.newInstance(requireContext()))
                }
            }
        }.show(parentFragmentManager)
    }

    override fun getToolbarState(): ToolbarState =
        ToolbarState(
            title = getString(R.string.menu_settings),
            showBottomMenu = true
        )

    /**
     * The settings screen takes no action on plant changes, reloads or plant list loads.
     */
    override fun onPlantChanged(plant: Plant) {
    }

    override fun onReload(plant: Plant) {
    }

    override fun onPlantsLoaded(plants: List<Plant>) {
    }
}
