/*
 * Scans unlock codes with the camera and saves each valid one for the signed-in user, showing a
 * message per code. Frames from the scanner view flow through ScanDataSourceViewModel, and its
 * barcode list comes back to onUnlockCodeScanned, which checks and stores each value through
 * UnlockCodeRepository. The camera runs only while the screen is resumed and camera permission is
 * granted. The cameraActive flag keeps lifecycle callbacks and the permission result from
 * initializing the camera twice.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.home

import androidx.fragment.app.Fragment
import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.core.extension.FlowObserver
import app.core.extension.isPermissionGranted
import app.core.extension.navigateBack
import app.core.extension.showMessage
import app.core.toolbar.ToolbarViewModel
import app.core.toolbar.model.ToolbarStateTitle
import app.core.util.StringResource
import app.core.viewbinding.viewBinding
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.FragmentProUnlockCodeBinding
import com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.scan.ScanDataSourceViewModel
import com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.scan.barcode.BarcodeItem
import common.code.UnlockCodeValidator
import common.repository.UnlockCodeRepository
import common.user.QuatefenSession
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import app.core.R as CoreR

@AndroidEntryPoint(Fragment::class)
class UnlockCodeFragment : Hilt_UnlockCodeFragment(R.layout.fragment_pro_unlock_code) {

    companion object {
        fun newInstance() = UnlockCodeFragment()
    }

    @Inject
    lateinit var session: QuatefenSession

    @Inject
    lateinit var unlockCodeRepository: UnlockCodeRepository

    private val binding by viewBinding(FragmentProUnlockCodeBinding::bind)
    private val scanDataSourceViewModel: ScanDataSourceViewModel by viewModels()

    /**
     * Registered as a property initializer, so it exists before the fragment is started. A denial
     * leaves the screen and explains why; a grant starts the camera.
     */
    private val requestPermissionContract = registerForActivityResult(RequestPermission()) {
        if (!it) {
            navigateBack()
            showMessage(CoreR.string.camera_permission_disabled)
        } else {
            startCamera()
        }
    }

    private var cameraActive = false

    private fun startCamera() {
        // The flag makes repeated calls harmless. For example, onResume after setupViews has
        // already started the camera does nothing.
        if (!cameraActive && isPermissionGranted(Manifest.permission.CAMERA)) {
            binding.scannerView.initializeCamera(viewLifecycleOwner)
            cameraActive = true
        }
    }

    private val toolbarViewModel: ToolbarViewModel by activityViewModels()

    private fun onUnlockCodeScanned(barcode: String) {
        val message = if (!UnlockCodeValidator.isValid(barcode)) {
            CoreR.string.not_valid_unlock_code
        } else {
            val dbItem = unlockCodeRepository.getByDeviceId(barcode)
            // Short-circuit: when the stored entry already belongs to this user, nothing is
            // written. Otherwise create decides the result. Example: no stored entry and user "u1"
            // gives null == "u1", which is false, so create("u1", barcode) runs.
            val result = (dbItem?.userId == session.userId || unlockCodeRepository.create(session.userId.orEmpty(), barcode))
            if (result) CoreR.string.unlock_code_saved else CoreR.string.error_saving_unlock_code
        }
        showMessage(message)
    }

    private fun requestCameraPermission() {
        // Only asks when not yet granted. Otherwise setupViews and onResume start the camera
        // themselves.
        if (!isPermissionGranted(Manifest.permission.CAMERA)) {
            requestPermissionContract.launch(Manifest.permission.CAMERA)
        }
    }

    private fun setupObservers() {
        // The first observer feeds raw scans into the view model. The second reacts to the list
        // the view model publishes.
        FlowObserver(viewLifecycleOwner, binding.scannerView.scannedBarcodes.onEach {
            // Pass the barcodes to the viewmodel to handle logic
            scanDataSourceViewModel.onBarcodesScanned(it)
        })

        FlowObserver(viewLifecycleOwner, scanDataSourceViewModel.barcodes.onEach { list: List<BarcodeItem> ->
            list.forEach {
                onUnlockCodeScanned(it.barcode.rawValue.toString())
            }
        })
    }

    private fun setupToolbar() {
        toolbarViewModel.setToolbarState(
            ToolbarStateTitle.CustomTitle(
                StringResource.Resource(CoreR.string.unlock_code)
            )
        )
    }

    private fun setupViews() {
        binding.scannerView.also {
            it.initializeCamera(viewLifecycleOwner)
        }
        // Records whether initializeCamera could actually run, so startCamera later knows whether
        // it still has to.
        cameraActive = isPermissionGranted(Manifest.permission.CAMERA)
    }

    /**
     * Shutting the scanner down here stops the camera whenever the screen loses focus; it is
     * initialized again in onResume.
     */
    override fun onPause() {
        binding.scannerView.shutdown()
        // Cleared so that onResume starts the camera again.
        cameraActive = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        startCamera()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The permission request comes first, so its result can start the camera if setupViews
        // could not.
        requestCameraPermission()
        setupToolbar()
        setupViews()
        setupObservers()
    }
}
