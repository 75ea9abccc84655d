/*
 * Lets the user enter a service code for a device, submit it through ServiceCodeViewModel and
 * react to what comes back. onViewCreated sets the toolbar title, wires the input and buttons,
 * attaches three view-lifecycle flow collectors and only then asks the view model to check for an
 * existing code. The state flow fills the input, the log flow shows a dialog, and the event flow
 * switches between form and loading views. Depending on the event, it then opens an authenticated
 * web page, shows a message, goes back or moves to the restart screen.
 */
package com.quatefen.solarapp.android.features_pro.service_code

import androidx.fragment.app.Fragment
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.core.event.UiEvent
import app.core.extension.FlowObserver
import app.core.extension.hideKeyboard
import app.core.extension.navigate
import app.core.extension.navigateBack
import app.core.extension.setVisible
import app.core.extension.showMessage
import app.core.toolbar.ToolbarViewModel
import app.core.toolbar.model.ToolbarStateTitle
import app.core.util.StringResource
import app.core.viewbinding.viewBinding
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.FragmentServiceCodeBinding
import com.quatefen.solarapp.android.features.web_page.WebPageData
import com.quatefen.solarapp.android.features.web_page.WebPageFragment
import com.quatefen.solarapp.android.features_pro.mainkey.LogAlertDialogBuilder
import com.quatefen.solarapp.android.features_pro.service_code.extensions.buildArguments
import com.quatefen.solarapp.data.local.device.Device
import com.quatefen.solarapp.setup_wizard.screens.restart.AllowForDeviceRestartFragment
import com.quatefen.solarapp.setup_wizard.screens.zeroconf.ZeroconfSearchFragment
import common.api.SchemeType
import common.plenticore.AuthenticatedWebviewData
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.flow.onEach
import logger.Logger

@AndroidEntryPoint(Fragment::class)
class ServiceCodeFragment :
    Hilt_ServiceCodeFragment(R.layout.fragment_service_code) {

    /**
     * Resolved from the fragment's view, so it is only read from onViewCreated onward and from
     * collectors scoped to viewLifecycleOwner.
     */
    private val binding by viewBinding(FragmentServiceCodeBinding::bind)
    private val serviceCodeViewModel by viewModels<ServiceCodeViewModel> ()
    private val toolbarViewModel by activityViewModels<ToolbarViewModel>()

    /**
     * Keeps the dialog currently on screen so a newer log can dismiss it before its replacement is
     * shown.
     */
    private var logAlertDialogBuilder: AlertDialog? = null

    companion object {
        /**
         * The device, which may be null, goes into the fragment arguments through buildArguments.
         */
        fun newInstance(device: Device?) = ServiceCodeFragment().apply {
            arguments = buildArguments(device)
        }
    }

    private fun cancelAction() {
        // Both the Cancel button and the Error event return to the zeroconf search screen.
        navigateBack(ZeroconfSearchFragment::class)
    }

    private fun openWebView(deviceName: String, url: String, jsSnippet: String? = null) {
        val data = WebPageData.UrlWithTitle(
            deviceName,
            url,
            jsSnippet
        )

        // The web page is added over android.R.id.content instead of replacing this fragment, so
        // this screen stays underneath; the back-stack entry lets Back remove the page and reveal
        // it again.
        parentFragmentManager.beginTransaction()
            .add(
                android.R.id.content,
                WebPageFragment.newInstance(data)
            )
            .setTransition(TRANSIT_FRAGMENT_OPEN)
            .addToBackStack(null)
            .commit()
    }

    private fun setupObservers() {
        // Each FlowObserver collects only while the view lifecycle is active, so binding is never
        // touched after the view is destroyed.
        FlowObserver(
            viewLifecycleOwner,
            serviceCodeViewModel.serviceCodeState
                .onEach {
                    // Both helpers get the string form of the state, so a null state arrives as
                    // the text "null".
                    updateServiceCodeValue(it.toString())
                    updateContinue(it.toString())
                }
        )

        FlowObserver(
            viewLifecycleOwner,
            serviceCodeViewModel.log.onEach {

                // An empty log produces no dialog and leaves any open one as it is.
                if (it.isEmpty()) return@onEach

                logAlertDialogBuilder?.dismiss()
                logAlertDialogBuilder = LogAlertDialogBuilder.create(
                    requireContext(), it
                )

                // show can throw when the window is no longer valid; catching it keeps the
                // exception from escaping onEach and ending this collector.
                try {
                    logAlertDialogBuilder?.show()
                } catch (ex: Exception) {
                    Logger.log(
                        javaClass.simpleName,
                        ex.message.toString()
                    )
                }
            }
        )

        FlowObserver(
            viewLifecycleOwner,
            serviceCodeViewModel.event.onEach { event ->

                binding.apply {
                    // While loading, the form card is hidden, the loading view shown and Save
                    // disabled; otherwise the reverse.
                    materialCardViewServiceCode.setVisible(event.isLoading.not())
                    loadingViewStoreServiceCode.setVisible(event.isLoading)
                    buttonSave.isEnabled = event.isLoading.not()
                }

                // The web page URL comes from the authentication data when present, else from the
                // device address. For an address lacking the scheme text, the scheme and "://" are
                // prefixed.
                if (event is UiEvent.Data) {
                    val data = event.data as? AuthenticatedWebviewData
                    // Without a device nothing opens, although the loading views above were
                    // already updated.
                    val device = serviceCodeViewModel.device ?: return@onEach

                    var url = device.address
                    if (!url.contains(SchemeType.HTTP.value)) url =
                        "${SchemeType.HTTP.value}://$url"

                    Logger.log(
                        javaClass.simpleName, "data?.url: ${data?.url}"
                    )
                    Logger.log(
                        ServiceCodeFragment::class.java.simpleName, "url: $url"
                    )
                    // The snippet carries the authentication data, so only its presence is logged
                    Logger.log(
                        ServiceCodeFragment::class.java.simpleName,
                        "javascript: ${if (data?.jsSnippet != null) "<hidden>" else null}"
                    )

                    // If the cast failed, data is null, so the built address is used with no
                    // snippet.
                    openWebView(device.name, data?.url ?: url, data?.jsSnippet)
                }

                if (event is UiEvent.NotValid) {
                    val message = requireContext().getString(app.core.R.string.not_valid_service_code)
                    showMessage(message)
                }

                if (event is UiEvent.Error) {
                    val message = event.error?.message ?: ""
                    // The screen is left before the message shows, so the message appears over the
                    // zeroconf search screen.
                    cancelAction()

                    showMessage(requireContext().getString(app.core.R.string.error_saving_service_code))
                }

                if (event is UiEvent.Exception) {
                    val exception = event.exception

                    // The restart screen's callback calls popBackStack with flag 0, so back-stack
                    // entry 0 itself is kept; it needs at least one entry on the stack.
                    if (exception is OptionCodesException) {
                        navigate(
                            AllowForDeviceRestartFragment.newInstance {
                                // Return to the first entry of the back stack once the device restarts
                                parentFragmentManager.popBackStack(
                                    parentFragmentManager.getBackStackEntryAt(0).id,
                                    0
                                )
                            }
                        )
                    } else if (exception is OptionCodesResponseException) {
                        val message = exception.message
                        // A blank exception message falls back to the generic authentication-data
                        // error text.
                        val string = message.ifEmpty {
                            requireContext().getString(app.core.R.string.error_getting_device_authentication_data)
                        }

                        showMessage(string)
                    }
                }

            }
        )
    }

    private fun setupToolbar() {
        // Uses the service code hint resource as the screen title.
        toolbarViewModel.setToolbarState(
            ToolbarStateTitle.CustomTitle(
                StringResource.Resource(app.core.R.string.service_code_hint)
            )
        )
    }

    private fun setupViews() {
        binding.run {
            // Every keystroke re-evaluates whether Save may be pressed.
            textInputEditTextServiceCode.addTextChangedListener(
                object: TextWatcher {
                    override fun afterTextChanged(s: Editable?) {}
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                                                   after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int,
                                               count: Int) {
                        updateContinue(s.toString())
                    }
                }
            )

            buttonCancel.setOnClickListener { cancelAction() }
            buttonSave.setOnClickListener {
                // Disabled at once to block repeated taps; later loading events set it again.
                buttonSave.isEnabled = false
                root.hideKeyboard()
                serviceCodeViewModel.saveServiceCode(
                    textInputEditTextServiceCode.text.toString()
                )
            }
        }
    }

    @SuppressLint("PrivateResource")
    private fun updateContinue(code: String?) {
        binding.buttonSave.apply {
            // An empty or null code disables Save with a grey tint, and any other text enables it
            // with the accent tint; for example "" gives grey and "1234" gives accent.
            isEnabled = !code.isNullOrEmpty()
            backgroundTintList = ContextCompat.getColorStateList(
                requireContext(),
                if (isEnabled) com.quatefen.solarapp.theme.R.color.colorAccent
                else com.quatefen.solarapp.theme.R.color.grey_light
            )
        }
    }

    private fun updateServiceCodeValue(code: String?) {
        val orig = code ?: return
        // Empty text and "null" in any letter case are ignored, so for example "NULL" leaves
        // whatever the user typed untouched.
        if (orig.isEmpty() || orig.lowercase(Locale.ROOT) == "null") return

        binding.textInputEditTextServiceCode.setText(code)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupViews()
        setupObservers()
        // Started last, after the collectors above are attached, so its results reach handlers
        // that are already collecting.
        serviceCodeViewModel.checkForCreatedServiceCode()
    }
}
