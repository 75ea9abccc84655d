/*
 * Scans barcodes with the camera and turns the first scanned code into a device ID, then offers a
 * shop dialog for that device. Frames from the scanner view go to ScanBarcodeViewModel. Its
 * barcodes flow calls back into onDeviceScanned, which keeps at most one dialog in a field. The
 * dialog either opens the shop page in a custom tab or moves on to the device list. Camera
 * permission is asked for when the view is created, and the camera is shut down on pause and set
 * up again on resume.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.home

import androidx.fragment.app.Fragment
import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.core.extension.FlowObserver
import app.core.extension.observeInLifecycle
import app.core.extension.error
import app.core.extension.isPermissionGranted
import app.core.extension.navigateBack
import app.core.extension.showMessage
import app.core.tab.custom.CustomTabIntentBuilder
import app.core.toolbar.ToolbarViewModel
import app.core.toolbar.model.ToolbarStateTitle
import app.core.util.StringResource
import app.core.viewbinding.viewBinding
import app.core.widget.ShopActionType
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.FragmentProSearchDatasourceBinding
import com.quatefen.solarapp.android.extension.toQuatefenDeviceId
import com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.scan.barcode.BarcodeItem
import com.quatefen.solarapp.android.features_pro.bottom_navigation.shop.ShopActionToUrlResolver
import com.quatefen.solarapp.android.features_pro.bottom_navigation.shop.ShopDeviceAlertDialogBuilder
import com.quatefen.solarapp.android.main.toolbar.ToolbarActivity
import common.model.ScannedInverter
import common.model.metadata.DataSourceMetadataType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import logger.Logger

@AndroidEntryPoint(Fragment::class)
class DatasourceSearchFragment :
    Hilt_DatasourceSearchFragment(R.layout.fragment_pro_search_datasource) {

    private val binding: FragmentProSearchDatasourceBinding
            by viewBinding(FragmentProSearchDatasourceBinding::bind)
    private val scanBarcodeViewModel: ScanBarcodeViewModel by viewModels()

    @Inject
    lateinit var customTabIntentBuilder: CustomTabIntentBuilder

    @Inject
    lateinit var shopActionToUrlResolver: ShopActionToUrlResolver

    /**
     * The dialog now shown, if any. It is dismissed and replaced on every scan, and dismissed
     * again in onDestroyView so it does not outlive the view.
     */
    private var shopDeviceAlertDialogBuilder: AlertDialog? = null

    /**
     * Only onPause sets this. So the first onResume after onViewCreated does not set up the camera
     * a second time, since setupViews has already done it.
     */
    private var isScannerShutdown = false

    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the fragment is started. If the user refuses, the screen pops back and explains that
     * camera access is off.
     */
    private val requestPermissionContract = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (!isGranted) {
            navigateBack()
            showMessage(app.core.R.string.camera_permission_disabled)
        }
    }

    private val toolbarViewModel: ToolbarViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requestCameraPermission()
        setupToolbar()
        setupViews()
        setupObservers()
    }

    override fun onPause() {
        // The camera is released on every pause and set up again in onResume.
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

    override fun onDestroyView() {
        shopDeviceAlertDialogBuilder?.dismiss()
        shopDeviceAlertDialogBuilder = null
        super.onDestroyView()
    }

    private fun setupObservers() {
        // Each batch of codes the scanner reports is handed to the view model. The dialog is
        // driven only by the view model's own barcodes flow below.
        binding.scannerView.scannedBarcodes.onEach { barcodes ->
            scanBarcodeViewModel.onBarcodesScanned(barcodes)
        }.observeInLifecycle(viewLifecycleOwner)

        // Only the first entry of a non-empty list is used; any other codes in the same batch are
        // ignored.
        scanBarcodeViewModel.barcodes.onEach { scannedBarcodeList ->
            if (!scannedBarcodeList.isNullOrEmpty()) {
                // The second parse is returned only when the first one yields a non-null fullId.
                // So a code that fails to parse, or parses without a fullId, leaves deviceId null
                // and shows no dialog.
                val deviceId =
                    scannedBarcodeList[0].barcode.toQuatefenDeviceId()?.fullId?.let {
                        scannedBarcodeList[0].barcode.toQuatefenDeviceId()
                    }
                deviceId?.let {
                    onDeviceScanned(deviceId)
                }
            }
        }.observeInLifecycle(viewLifecycleOwner)
    }

    private fun setupToolbar() {
        toolbarViewModel.setToolbarState(
            ToolbarStateTitle.CustomTitle(
                StringResource.Resource(
                    app.core.R.string.search_device
                )
            )
        )
    }

    private fun setupViews() {
        binding.scannerView.initializeCamera(viewLifecycleOwner)
        binding.buttonManual.setOnClickListener {
            // Manual entry skips scanning and opens the device list with an empty ID.
            navigateToDeviceSearch("")
        }
    }

    private fun requestCameraPermission() {
        // Returns early when access is already granted, so the system prompt appears only when it
        // is needed.
        if (isPermissionGranted(Manifest.permission.CAMERA)) {
            return
        }
        requestPermissionContract.launch(Manifest.permission.CAMERA)
    }

    private fun onDeviceScanned(deviceId: DataSourceMetadataType.QuatefenDeviceId?) {
        // The earlier dialog is dismissed first, so a fast run of scans never stacks dialogs.
        shopDeviceAlertDialogBuilder?.dismiss()

        shopDeviceAlertDialogBuilder = ShopDeviceAlertDialogBuilder.create(
            context = requireContext(),
            serialNumber = deviceId?.serialNumber.toString(),
            onPositiveAction = {
                try {
                    // The shop URL is resolved for a one-item list holding this device's serial
                    // number, then opened in a custom tab.
                    customTabIntentBuilder
                        .build()
                        .launchUrl(
                            requireContext(),
                            Uri.parse(
                                shopActionToUrlResolver.resolve(
                                    ShopActionType.Device,
                                    listOf(
                                        ScannedInverter(
                                            deviceId?.serialNumber.toString()
                                        )
                                    )
                                )
                            )
                        )
                    // Reached only if the launch did not throw. After a failure the scanned list
                    // is kept.
                    scanBarcodeViewModel.clearAllScannedBarcodes()
                } catch (e: Exception) {
                    // A failing launch is logged, and the user is told that no browser was found.
                    error(e)
                    showMessage(app.core.R.string.internet_browser_not_found)
                }
            },
            onNegativeAction = {
                navigateToDeviceSearch(deviceId?.fullId.toString())
            }
        )

        shopDeviceAlertDialogBuilder?.let {
            try {
                // A failure in show() is only logged at debug level. The field still holds the
                // dialog that did not appear.
                it.show()
            } catch (ex: Exception) {
                Logger.d(
                    DatasourceSearchFragment::class.java.simpleName,
                    ex.message.toString()
                )
            }
        }
    }

    /**
     * Scanned codes are cleared before leaving this screen. The cast means the host activity must
     * be a ToolbarActivity, or a ClassCastException is thrown.
     */
    private fun navigateToDeviceSearch(fullId: String?) {
        scanBarcodeViewModel.clearAllScannedBarcodes()
        (activity as ToolbarActivity).addFragment(DatasourceListFragment.newInstance(fullId))
    }

    companion object {
        /**
         * Takes no arguments, so the fragment needs no bundle to start.
         */
        fun newInstance() = DatasourceSearchFragment()
    }
}
