/*
 * Builds the shared settings screen for phone and tablet subclasses, which supply the three
 * section bindings and call setup() to wire them. onViewCreated creates the consent banner and
 * sets the toolbar title, and onDestroyView dismisses any open consent dialog. Each switch or
 * field reads its first value from settingsViewModel and writes changes back through it. Links
 * open in a WebPageFragment, a custom tab or an external browser. The consent flow either signs
 * the user out and opens ConsentActivity, or accepts the choice and may show a follow-up alert.
 */
package com.quatefen.solarapp.android.features.settings

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import app.core.AppVersion
import app.core.LocalConfig
import app.core.R
import app.core.consent.ConsentActivityArguments
import app.core.consent.ConsentValidator
import app.core.extension.error
import app.core.extension.navigateWithSlideInAnimation
import app.core.extension.setVisible
import app.core.tab.custom.CustomTabIntentBuilder
import app.core.tab.web.WebIntentBuilder
import app.core.toolbar.ToolbarViewModel
import app.core.toolbar.model.ToolbarStateTitle
import app.core.util.Restart
import app.core.util.StringResource
import app.core.widget.ShopActionType
import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.consent.ConsentActivity
import com.quatefen.solarapp.android.consent.ConsentAlertDialogBuilder
import com.quatefen.solarapp.android.databinding.IncludeAboutBinding
import com.quatefen.solarapp.android.databinding.IncludeCustomSettingsBinding
import com.quatefen.solarapp.android.databinding.IncludeLayoutOptionsSettingBinding
import com.quatefen.solarapp.android.databinding.IncludeUserInfoBinding
import com.quatefen.solarapp.android.extension.quatefenViewModels
import com.quatefen.solarapp.android.features.authentication.login.LoginType
import com.quatefen.solarapp.android.features.settings.portal_account.PortalAccountFragment
import com.quatefen.solarapp.android.features.splash.SplashActivity
import com.quatefen.solarapp.android.features.web_page.WebPageData
import com.quatefen.solarapp.android.features.web_page.WebPageFragment
import com.quatefen.solarapp.android.features_pro.bottom_navigation.shop.ShopActionToUrlResolver
import com.quatefen.solarapp.android.main.toolbar.ToolbarActivity
import com.quatefen.solarapp.android.main.toolbar.ToolbarFragment
import com.quatefen.solarapp.android.widget.CustomDialog
import com.usercentrics.sdk.Usercentrics
import com.usercentrics.sdk.UsercentricsBanner
import com.usercentrics.sdk.UsercentricsConsentUserResponse
import com.usercentrics.sdk.UsercentricsUserInteraction
import logger.Logger

/**
 * This is the abstract class for the settings fragment.
 * It should hold all the common logic of the settings screen, but some parts need tablet/phone
 * specific implementation.
 */
abstract class AbstractSettingsFragment(
    @LayoutRes private val layoutId: Int? = null
) : ToolbarFragment(layoutId) {

    /**
     * Scoped to the activity, so the title set in setupToolbar reaches the host's toolbar rather
     * than a fragment-local copy.
     */
    private val toolbarViewModel: ToolbarViewModel by activityViewModels()

    /**
     * The settings view model
     */
    protected val settingsViewModel: SettingsAVM by quatefenViewModels()

    /**
     * Subclasses provide these bindings; setup() reads all three, so they must be usable by the
     * time a subclass calls it.
     */
    abstract val layoutOptionSettingBinding: IncludeLayoutOptionsSettingBinding
    abstract val aboutBinding: IncludeAboutBinding
    abstract val customSettingsBinding: IncludeCustomSettingsBinding
    /**
     * Assigned in onViewCreated, so calling showUsercentricsBanner before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var usercentricsBanner: UsercentricsBanner
    /**
     * Holds the dialog shown after a partial consent choice, so it can be dismissed when a new one
     * replaces it or the view goes away.
     */
    var consentAlertDialogBuilder: AlertDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        usercentricsBanner = UsercentricsBanner(requireContext())
        setupToolbar()
    }

    override fun onDestroyView() {
        // Dismissed and cleared before the view is torn down so the dialog does not outlive the
        // view it was shown from.
        consentAlertDialogBuilder?.dismiss()
        consentAlertDialogBuilder = null
        super.onDestroyView()
    }

    /**
     * Open the given WebPageData in a WebPageFragment
     */
    private fun openAboutDetails(data: WebPageData) {
        val fragment = WebPageFragment.newInstance(data)
        navigateWithSlideInAnimation(fragment)
    }

    /**
     * Open a website by the given [url] in an external browser
     */
    private fun openWeb(url: String?) {
        // A null url becomes an empty string; if starting the activity throws, the error is logged
        // and a "browser not found" message is shown.
        try {
            requireContext().startActivity(WebIntentBuilder().build(url.orEmpty()))
        } catch (e: Exception) {
            error(e)
            showMessage(R.string.internet_browser_not_found)
        }
    }

    protected fun showUsercentricsBanner() {
        // The banner's second layer opens only once the SDK reports ready; a readiness error is
        // only logged.
        Usercentrics.isReady({ status ->
            usercentricsBanner.showSecondLayer { userResponse: UsercentricsConsentUserResponse? ->
                if (userResponse == null) return@showSecondLayer

                Log.d("AbstractLoginActivity", "userResponse.consents " + userResponse.consents)
                val isValid = ConsentValidator().isValid(userResponse.consents)
                Log.d("AbstractLoginActivity", "isValid $isValid")
                Log.d("AbstractLoginActivity", "userResponse.userInteraction " + userResponse.userInteraction)
                Log.d("AbstractLoginActivity", "userResponse.controllerId " + userResponse.controllerId)
                // When the user made no choice, the current session and consent state are left
                // untouched.
                if (userResponse.userInteraction == UsercentricsUserInteraction.NO_INTERACTION) return@showSecondLayer
                // Denying all, or any set the validator rejects, clears the session in three steps
                // (portal account logout, HTTP client clear, app logout) and then opens
                // ConsentActivity with its flag set to true.
                if (userResponse.userInteraction == UsercentricsUserInteraction.DENY_ALL || !ConsentValidator()
                        .isValid(userResponse.consents)
                ) {
                    (requireActivity() as ToolbarActivity).portalAccountViewModel.logout()
                    (requireActivity() as ToolbarActivity).restHttpClient.clear()
                    (requireActivity().application as App).logout(LoginType.Logout)

                    startActivity(
                        ConsentActivity.newInstance(
                            requireContext(), ConsentActivityArguments(true)
                        )
                    )
                } else {
                    // A valid choice hides the banner; accepting all ends here, while any other
                    // valid choice shows the consent alert and replaces one that may still be
                    // open.
                    usercentricsBanner.hide()
                    if (userResponse.userInteraction == UsercentricsUserInteraction.ACCEPT_ALL) return@showSecondLayer
                    consentAlertDialogBuilder?.dismiss()
                    consentAlertDialogBuilder =
                        ConsentAlertDialogBuilder.create(requireContext())
                    // A failure while showing the alert is logged and swallowed, so the consent
                    // flow ends without a dialog.
                    try {
                        consentAlertDialogBuilder?.show()
                    } catch (e: Exception) {
                        Logger.d(this.javaClass.simpleName, e.message.toString())
                        return@showSecondLayer
                    }
                }
            }
        }, { error ->
            Logger.d("AbstractLoginActivity", "error $error")
        })
    }

    private fun setupToolbar() {
        // The title comes from a string resource rather than a literal, so it follows the app's
        // locale.
        val state = ToolbarStateTitle.CustomTitle(StringResource.Resource(R.string.menu_settings))
        toolbarViewModel.setToolbarState(state)
    }

    /**
     * Fill the view of the settings about details
     */
    private fun showAbout(binding: IncludeAboutBinding) {
        // Imprint and licence pages open inside the app; data protection uses a custom tab;
        // downloads and smart warranty go to the external browser.
        binding.imprint.setOnClickListener { openAboutDetails(WebPageData.imprint) }

        binding.dataProtection.setOnClickListener {
            try {
                val intent = CustomTabIntentBuilder(requireContext()).build()
                intent.launchUrl(
                    requireContext(), Uri.parse(
                        getString(
                            R.string.url_data_protection
                        )
                    )
                )
            } catch (e: Exception) {
                error(e)
                Toast.makeText(
                    context, getString(R.string.internet_browser_not_found),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        binding.downloads.setOnClickListener {
            val url: String? = getString(R.string.shop_downloads_url)
            openWeb(url)
        }

        binding.smartWarranty.setOnClickListener {
            // The resolver gets the AddSmartWarranty action with no extra arguments; a null result
            // still reaches openWeb, which turns it into an empty string.
            val url = ShopActionToUrlResolver(requireContext()).resolve(ShopActionType.AddSmartWarranty, emptyList())
            openWeb(url)
        }

        binding.licenseInformation.setOnClickListener {
            openAboutDetails(WebPageData.licenseInformation)
        }

        binding.clearCache.setOnClickListener {
            settingsViewModel.clearCache()
            showMessage(R.string.cache_cleared, R.string.ok)
        }
    }

    /**
     * Fill the view of the settings custom details
     */
    private fun showCustomSettings(binding: IncludeCustomSettingsBinding) {
        // The saved state is applied before the listener is attached, so filling in the switch
        // neither stores a value nor opens the restart dialog.
        binding.automaticErrorSendSwitch.setChecked(settingsViewModel.isAutomaticErrorDataSendingEnabled())
        binding.automaticErrorSendSwitch.setOnCheckedChangeListener { _, b ->
            settingsViewModel.setAutomaticErrorDataSendingEnabled(b)
            // The new value is stored before the dialog appears, so it stays saved even if the
            // user cancels the restart.
            showRestartDialog()
        }

        // The row is shown only on API 33 and above, where POST_NOTIFICATIONS is a runtime
        // permission.
        binding.notifications.setVisible(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)

        binding.notificationsSwitch.setChecked(
            ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        )
        // The app cannot revoke its own permission, so turning the switch off opens the system
        // notification settings, but only while the permission is still granted.
        binding.notificationsSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                if (ContextCompat.checkSelfPermission(
                        requireContext(), Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    startActivity(notificationsIntent)
                }
                return@setOnCheckedChangeListener
            }

            when {
                // When Android says a rationale should be shown, the system settings page opens
                // instead of the prompt; otherwise the permission dialog is launched.
                shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> {
                    startActivity(notificationsIntent)
                }
                else -> {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }

        // The interval row is shown only while automatic refresh is on, and the checkbox listener
        // below keeps it in sync.
        binding.chartUpdateIntervalLayout.setVisible(settingsViewModel.isAutomaticChartRefreshEnabled())
        binding.chartUpdateInterval.setText(settingsViewModel.getAutomaticChartRefreshInterval().toString())
        // The watcher is added after setText, so the first fill does not write the interval back.
        binding.chartUpdateInterval.addTextChangedListener(

            object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Every edit is saved at once; for example " 15 " gives 15, while an empty or
                    // non-numeric field such as "abc" stores 0.
                    val interval: Int = s.toString().trim().toIntOrNull() ?: 0
                    settingsViewModel.setAutomaticChartRefreshInterval(interval)
                }
            }

        )

        binding.refreshChartsAutomaticallyCheckbox.setChecked(settingsViewModel.isAutomaticChartRefreshEnabled())
        binding.refreshChartsAutomaticallyCheckbox.setOnCheckedChangeListener { _, b ->
            settingsViewModel.setAutomaticChartRefreshEnabled(b)
            binding.chartUpdateIntervalLayout.setVisible(b)
        }
    }

    /**
     * A getter, so each access builds a fresh intent; it calls requireContext and is therefore
     * valid only while the fragment is attached. The package name goes in under both the plain
     * keys and Settings.EXTRA_APP_PACKAGE, along with the app uid.
     */
    private val notificationsIntent: Intent
        get() = Intent().apply {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("app_package", requireContext().packageName)
            putExtra("app_uid", requireContext().applicationInfo.uid)
            putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
        }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (!isGranted) {
            // On denial the switch is turned back off; its listener then sees isChecked false,
            // finds no granted permission and returns without opening settings.
            customSettingsBinding.notificationsSwitch.setChecked(isGranted)
        }
    }

    /**
     * Set visibility of the layout options based on the isTablet() state
     */
    private fun showLayoutOptionsSetting(binding: IncludeLayoutOptionsSettingBinding) {
        // The whole section is hidden on phones; the switch is still set up and wired either way.
        binding.root.setVisible(LocalConfig.isTablet(requireContext()))
        binding.detailedViewModeSwitch.setChecked(settingsViewModel.isDetailedViewMode())
        binding.detailedViewModeSwitch.setOnCheckedChangeListener { _, isChecked ->
            settingsViewModel.setDetailedViewMode(isChecked)
        }
    }

    /**
     * Show the request restart dialogue
     */
    private fun showRestartDialog() {
        // Confirming restarts the app at SplashActivity; cancelling only closes the dialog.
        val dialog = CustomDialog.newInstance(
            getString(R.string.attention),
            getString(R.string.restart_required),
            getString(R.string.restart_now),
            getString(R.string.cancel)
        ).apply {
            setCallback { confirmed ->
                if (confirmed) {
                    Restart.now(
                        this@AbstractSettingsFragment.requireContext(),
                        SplashActivity.newInstance(this@AbstractSettingsFragment.requireContext())
                    )
                }
            }
        }
        dialog.show(parentFragmentManager)
    }

    /**
     * Set the info view for the user profile settings
     */
    private fun showUserInfo(
        binding: IncludeUserInfoBinding, appVersion: AppVersion
    ) {
        binding.account.setOnClickListener {
            // settingsViewModel.user is read at click time, so the account screen gets the current
            // value rather than the one present during setup.
            val fragment = PortalAccountFragment.newInstance(settingsViewModel.user, appVersion)
            navigateWithSlideInAnimation(fragment)
        }
    }

    /**
     * Wires the custom, layout and about sections in that order. Each call adds another
     * TextWatcher to the interval field, so it should run once per view.
     */
    protected fun setup() {
        showCustomSettings(customSettingsBinding)
        showLayoutOptionsSetting(layoutOptionSettingBinding)
        showAbout(aboutBinding)
    }
}
