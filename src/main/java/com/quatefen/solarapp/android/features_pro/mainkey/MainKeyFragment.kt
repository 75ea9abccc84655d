/*
 * Shows a screen where a main key is typed or scanned from a barcode, saved through the view model
 * and then passed on to the service-code screen. onViewCreated requests camera permission, sets
 * the shared toolbar title and starts the scanner. It then wires the text field and the buttons,
 * subscribes to scanner results, key state and one-off events, and finally asks the view model for
 * an existing key. Scanned values and stored keys flow through the view model's key state into the
 * text field. The field's content drives whether Save is enabled. onPause and onResume share a
 * flag that stops and restarts the camera.
 */
package com.quatefen.solarapp.android.features_pro.mainkey

import android.Manifest
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.core.event.UiEvent
import app.core.extension.FlowObserver
import app.core.extension.hideKeyboard
import app.core.extension.isPermissionGranted
import app.core.extension.navigate
import app.core.extension.navigateBack
import app.core.extension.showMessage
import app.core.toolbar.ToolbarViewModel
import app.core.toolbar.model.ToolbarStateTitle
import app.core.util.StringResource
import app.core.viewbinding.viewBinding
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.FragmentMainkeyBinding
import com.quatefen.solarapp.android.features_pro.mainkey.extensions.buildArguments
import com.quatefen.solarapp.android.features_pro.service_code.ServiceCodeFragment
import com.quatefen.solarapp.data.local.device.Device
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.onEach
import app.core.R as CoreR
import com.quatefen.solarapp.theme.R as ThemeR

/**
 * Fragment owns UI logic and displays data
 */
@AndroidEntryPoint(Fragment::class)
class MainKeyFragment : Hilt_MainKeyFragment(R.layout.fragment_mainkey) {

    //Fragment
    private val binding by viewBinding(FragmentMainkeyBinding::bind)
    private val mainKeyViewModel: MainKeyViewModel by viewModels()
    /**
     * Registered as a property initializer so it is set up during fragment creation, as the
     * Activity Result API requires. A denial closes the screen with a message; a grant needs no
     * action here because the camera is already initialized in setupViews.
     */
    private val requestPermissionContract =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted.not()) {
                navigateBack()
                showMessage(CoreR.string.camera_permission_disabled)
            }
        }
    /**
     * Activity-scoped, so the title set here is shown by the toolbar shared across screens.
     */
    private val toolbarViewModel: ToolbarViewModel by activityViewModels()

    //Companion
    companion object {
        fun newInstance(device: Device?): MainKeyFragment =
            MainKeyFragment().apply {
                arguments = buildArguments(device)
            }
    }

    /**
     * Set only in onPause. The first onResume after onViewCreated therefore skips
     * initializeCamera, which setupViews has already called.
     */
    private var isScannerShutdown = false

    //Lifecycle
    override fun onPause() {
        // The scanner is shut down before the superclass pause, so the camera is released while
        // the view is still attached; onResume sets it up again.
        binding.scannerView.shutdown()
        isScannerShutdown = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (isScannerShutdown) {
            isScannerShutdown = false
            binding.scannerView.initializeCamera(viewLifecycleOwner)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Camera initialization in setupViews runs whatever the permission result turns out to be.
        requestCameraPermission()
        setupToolbar()
        setupViews()
        setupObservers()
        // Runs last, after the observers are in place.
        mainKeyViewModel.checkForCreatedMainKey()
    }

    private fun requestCameraPermission() {
        if (isPermissionGranted(Manifest.permission.CAMERA)) {
            return
        }
        requestPermissionContract.launch(Manifest.permission.CAMERA)
    }

    private fun setupToolbar() {
        toolbarViewModel.setToolbarState(
            title = ToolbarStateTitle.CustomTitle(
                StringResource.Resource(CoreR.string.main_key)
            )
        )
    }

    private fun setupViews() {
        binding.scannerView.initializeCamera(viewLifecycleOwner)
        binding.textInputEditTextMainKey.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Save follows every edit, including text written by updateMainKeyValue through
                // setText.
                updateContinue(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.buttonCancel.setOnClickListener {
            navigateBack()
        }
        binding.buttonSave.setOnClickListener {
            binding.root.hideKeyboard()
            mainKeyViewModel.saveMainKey(binding.textInputEditTextMainKey.text.toString())
        }
    }

    private fun setupObservers() {
        // Only the first barcode is used. A null list becomes an empty string, and the scanned
        // message is still shown.
        FlowObserver(viewLifecycleOwner, binding.scannerView.scannedBarcodes.onEach { barcodes ->
            val scannedBarcode = barcodes?.get(0)?.rawValue ?: ""
            mainKeyViewModel.updateScannedMainKey(scannedBarcode)
            showMessage(requireContext().getString(CoreR.string.main_key_scanned))
        })

        // toString turns a null key into the text "null", which the helpers below reject.
        FlowObserver(viewLifecycleOwner, mainKeyViewModel.mainKeyState.onEach { mainKey ->
            updateMainKeyValue(mainKey.toString())
            updateContinue(mainKey.toString())
        })

        FlowObserver(viewLifecycleOwner, mainKeyViewModel.event.onEach { event ->
            if (event is UiEvent.Success) {
                // The device handed on takes its key from the text field rather than from the view
                // model state. If the view model has no device, null is passed.
                navigate(
                    ServiceCodeFragment.newInstance(
                        mainKeyViewModel.device?.copy(
                            mainKey = binding.textInputEditTextMainKey.text.toString()
                        )
                    )
                )
            }
            if (event is UiEvent.NotValid) {
                showMessage(requireContext().getString(CoreR.string.not_valid_main_key))
            }
            if (event is UiEvent.Error) {
                val error = event.error?.message
                showMessage(requireContext().getString(CoreR.string.error_saving_main_key_code))
            }
        })
    }

    // A missing key may arrive as the literal text "null"
    private fun updateMainKeyValue(mainKey: String?) {
        // An empty value or "null" in any letter case leaves the field as it is, so text the user
        // has already typed is kept.
        if (mainKey.isNullOrEmpty().not() && mainKey?.lowercase() != "null") {
            binding.textInputEditTextMainKey.setText(mainKey)
        }
    }

    private fun updateContinue(mainKey: String?) {
        binding.buttonSave.apply {
            // For example, "abc" enables Save with the accent tint, while "" or "Null" disables it
            // with the light grey tint.
            isEnabled = mainKey.isNullOrEmpty().not() && mainKey?.lowercase() != "null"
            backgroundTintList = ContextCompat.getColorStateList(
                requireContext(),
                if (isEnabled) {
                    ThemeR.color.colorAccent
                } else {
                    ThemeR.color.grey_light
                }
            )
        }
    }
}
