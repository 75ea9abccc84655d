/*
 * Shows the portal (SSO) account screen: the signed-in user's profile and roles, a service code
 * for pro users, and controls to edit the profile, change language or log out. Most state comes
 * from view models on the host activity, reached by casting it to ToolbarActivity or
 * AbstractMainActivity; only the service code view model belongs to this fragment. Editing the
 * profile opens a custom tab and sets hasOpenedProfile, so the next onResume reloads the user. If
 * the reloaded user has a different language, the main-thread handler schedules a back navigation
 * and a locale change, and onDestroyView cancels anything still pending.
 */
package com.quatefen.solarapp.android.features.settings.portal_account

import androidx.fragment.app.Fragment
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.core.AppVersion
import app.core.ConfigInterface
import app.core.event.UiEvent
import app.core.extension.FlowObserver
import app.core.extension.getTranslation
import app.core.extension.navigateBack
import app.core.extension.showMessage
import app.core.tab.custom.CustomTabIntentBuilder
import app.core.util.DataResponse
import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.FragmentPortalAccountBinding
import com.quatefen.solarapp.android.features.authentication.login.LoginType
import com.quatefen.solarapp.android.features_pro.service_code.ServiceCodeViewModel
import com.quatefen.solarapp.android.main.AbstractMainActivity
import com.quatefen.solarapp.android.main.LocaleManager
import com.quatefen.solarapp.android.main.toolbar.ToolbarActivity
import common.model.UserResponse
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.onEach
import logger.Logger
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class PortalAccountFragment : Hilt_PortalAccountFragment() {

    companion object {
        private const val APP_VERSION = "app_version"
        private const val USER = "user"

        /**
         * Stores both values as Serializable entries in the arguments Bundle, so UserResponse and
         * AppVersion must be Serializable; setupViews reads the user back under the USER key.
         */
        fun newInstance(
            user: UserResponse,
            appVersion: AppVersion
        ): PortalAccountFragment {
            val fragment = PortalAccountFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(APP_VERSION, appVersion)
                putSerializable(USER, user)
            }
            return fragment
        }
    }

    private lateinit var binding: FragmentPortalAccountBinding
    private val serviceCodeViewModel: ServiceCodeViewModel by viewModels()
    @Inject lateinit var config: ConfigInterface

    /**
     * Set when the edit-profile tab is launched and cleared on every onResume, so only the first
     * resume after opening the tab triggers a user reload.
     */
    private var hasOpenedProfile = false
    /**
     * Bound to the main looper, so the delayed navigation and locale change run on the UI thread;
     * a single handler lets each new user update cancel the previous pending action.
     */
    private val userUpdatedHandler = Handler(Looper.getMainLooper())
    /**
     * Delay in milliseconds before leaving the screen after a language change, which leaves time
     * to show the success message.
     */
    private val userUpdatedHandlerDelay = 3000L

    private fun openWebInCustomTab(url: String) {
        val intent = CustomTabIntentBuilder(requireContext())
            .build()
        intent.launchUrl(requireContext(), Uri.parse(url))
    }

    private fun setupObservers() {
        // A null user hides the profile controls and shows the description instead. Roles are
        // translated, then sorted and joined, so translations "Owner" and "Admin" display as
        // "Admin, Owner"; a null or empty list shows an empty string.
        FlowObserver(this, (requireActivity() as ToolbarActivity).portalAccountViewModel.ssoUserState.onEach { user ->
            val roles = user?.roles?.map { it.getTranslation(requireContext()) }?.sorted()
            binding.ssoUser = user
            binding.roles = if (roles.isNullOrEmpty()) "" else roles.joinToString(", ")
            binding.ssoChangeLanguage.isVisible = user != null
            binding.ssoProfileInfo.isVisible = user != null
            binding.ssoDescription.isVisible = user == null
            binding.ssoEditProfile.isVisible = user != null
            binding.ssoLogout.isVisible = user != null
            (requireActivity() as ToolbarActivity).plenticoinsViewModel.getPlenticoins()
        })

        // Any event re-enables the logout button that its click handler disabled; the profile
        // block stays hidden only while the event is Loading.
        FlowObserver(this, (requireActivity() as ToolbarActivity).portalAccountViewModel.ssoUserEvent.onEach { event ->
            binding.ssoLogout.isEnabled = true
            binding.ssoProfile.isVisible = event !is UiEvent.Loading
        })

        // Hides the profile and edit action and shows the loading view while the main view model
        // reports Loading.
        FlowObserver(this, (requireActivity() as AbstractMainActivity).mainViewModel.loadingEvent.onEach { event ->
            val isLoading = event is UiEvent.Loading
            binding.ssoProfile.isGone = isLoading
            binding.ssoEditProfileAction.isGone = isLoading
            binding.userLoadingView.isVisible = isLoading
        })

        (requireActivity() as AbstractMainActivity).mainViewModel.user.observe(viewLifecycleOwner) {
            if (it is DataResponse.Success) {
                // Only the primary language subtag is compared, so "de-DE" and "de-AT" both reduce
                // to "de" and count as the same language.
                val currentLanguage = Locale.getDefault().toLanguageTag().split("-").first()
                val newLanguage = it.value?.language?.code?.split("-")?.firstOrNull()
                // A missing or empty language code is skipped; a changed language triggers a locale update
                if (!newLanguage.isNullOrEmpty() && currentLanguage != newLanguage) {
                    showMessage(app.core.R.string.user_info_update_success)
                    try {
                        // Clears any action still pending, so repeated user emissions leave only
                        // one scheduled navigation.
                        userUpdatedHandler.removeCallbacksAndMessages(null)
                        userUpdatedHandler.postDelayed({
                            navigateBack()
                            // Runs only after navigateBack, so the locale changes once this screen
                            // has been left.
                            LocaleManager.updateLocale(newLanguage.toString())
                        }, userUpdatedHandlerDelay)
                    } catch (e: Exception) {
                        Logger.e(javaClass.simpleName, e.message.toString())
                    }
                }
            }
        }

        FlowObserver(this, serviceCodeViewModel.serviceCodeState.onEach {
            // Service code emissions are ignored entirely for users who are not pro, leaving the
            // label and code in their layout state.
            if (!(requireActivity() as ToolbarActivity).portalAccountViewModel.isProUserState.value) return@onEach
            val isVisible = !it.isNullOrEmpty()
            binding.serviceCodeLabel.isVisible = isVisible
            binding.serviceCode.isVisible = isVisible
            binding.serviceCode.text = it
        })
    }

    private fun setupViews() {
        binding.ssoChangeLanguage.setOnClickListener {
            // Changing language reuses the edit-profile flow, so it also sets hasOpenedProfile and
            // reloads the user on return.
            binding.ssoEditProfile.performClick()
        }
        binding.ssoEditProfile.setOnClickListener {
            hasOpenedProfile = true
            openWebInCustomTab(config.ssoEditProfileLink)
        }
        binding.ssoLogout.setOnClickListener {
            // Disabled to block repeated logout taps until the ssoUserEvent observer turns it back
            // on.
            it.isEnabled = false
            (requireActivity() as ToolbarActivity).portalAccountViewModel.logout()
            (requireActivity().application as App).logout(LoginType.Logout)
        }

        // A missing or wrongly typed argument yields null instead of throwing.
        binding.user = arguments?.getSerializable(USER) as? UserResponse

        binding.back.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent and not attached, because the fragment manager attaches the
        // returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_portal_account, null, false)
        setupViews()
        setupObservers()
        // Runs only after the observers are registered, so the service code they display is
        // requested last.
        serviceCodeViewModel.checkForCreatedServiceCode()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Shows the loading state right away and forces a fresh user fetch, whose result can set
        // off the language-change path in the user observer.
        if (hasOpenedProfile) {
            binding.ssoProfile.isGone = true
            binding.ssoEditProfileAction.isGone = true
            binding.userLoadingView.isVisible = true
            (requireActivity() as AbstractMainActivity).getUser(true)
        }
        hasOpenedProfile = false
    }

    override fun onDestroyView() {
        // Cancels any pending navigation and locale change so they cannot run after the view has
        // been destroyed.
        userUpdatedHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
