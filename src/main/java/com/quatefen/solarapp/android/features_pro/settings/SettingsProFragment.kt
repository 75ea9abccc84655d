/*
 * Builds the pro settings screen from fragment_settings_pro and hands its about, chart-refresh and
 * layout-option sections to AbstractSettingsFragment through the overridden binding properties.
 * onViewCreated runs the base setup, then setup(), then setupListeners(). setupListeners hides the
 * warranty rows and opens showUsercentricsBanner from the data-protection entry. It also counts
 * taps on the version entry and, at the limit, turns on development mode through
 * settingsViewModel.
 */
package com.quatefen.solarapp.android.features_pro.settings

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.core.viewbinding.viewBinding
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.FragmentSettingsProBinding
import com.quatefen.solarapp.android.databinding.IncludeAboutBinding
import com.quatefen.solarapp.android.databinding.IncludeCustomSettingsBinding
import com.quatefen.solarapp.android.databinding.IncludeLayoutOptionsSettingBinding
import com.quatefen.solarapp.android.features.settings.AbstractSettingsFragment
import com.quatefen.solarapp.android.util.ImageRequest
import com.tbruyelle.rxpermissions2.RxPermissions

class SettingsProFragment : AbstractSettingsFragment(R.layout.fragment_settings_pro) {
    /**
     * The binding is tied to this fragment's view, so the getters below are only valid while the
     * view exists.
     */
    private val binding by viewBinding(FragmentSettingsProBinding::bind)

    /**
     * These are getters, not stored values, so the base class always reads the current binding.
     */
    override val aboutBinding: IncludeAboutBinding
        get() = binding.about
    override val customSettingsBinding: IncludeCustomSettingsBinding
        get() = binding.automaticChartRefresh
    override val layoutOptionSettingBinding: IncludeLayoutOptionsSettingBinding
        get() = binding.layoutOptions

    /**
     * This is a plain field that is not saved to instance state, so a recreated fragment starts
     * counting from zero again.
     */
    private var touchCounter = 0
    private val touchCounterLimit = 7

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setup()
        setupListeners()
    }

    private fun setupListeners() {
        with(binding) {
            about.apply {
                // The warranty entry and its separator are hidden on this screen.
                smartWarranty.isVisible = false
                smartWarrantySeparator.isVisible = false

                // Tapping the version entry often enough unlocks the development mode
                versionNameAndCode.setOnClickListener {
                    // The counter is incremented before the check, so taps one to six do nothing
                    // and the seventh tap reaches 7 >= 7.
                    ++touchCounter
                    if (touchCounter >= touchCounterLimit) {
                        settingsViewModel.setIsDevelopmentModeEnabled(true)
                        showMessage(app.core.R.string.development_mode)
                        // Removing the listener keeps later taps from enabling the mode again or
                        // repeating the message. The counter itself is not reset.
                        versionNameAndCode.setOnClickListener(null)
                    }
                }

                consentDataProtection.setOnClickListener {
                    showUsercentricsBanner()
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun openImagePicker(request: ImageRequest) {
        RxPermissions(this@SettingsProFragment)
            .request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .subscribe { permitted ->
                if (permitted) {
                    settingsViewModel.imagePicker.getImage(this@SettingsProFragment, request)
                } else {
                    showMessage(app.core.R.string.permissions_must_be_granted)
                }
            }
    }
}
