/*
 * Scans Data Matrix codes with an on-screen camera view and collects them in a list where each row
 * can be deleted. Scanned codes go to ScanDataSourceViewModel, and its barcodes flow is what
 * refills the list, so the view model holds the list's state. Save hands control to the view
 * model, and any UiEvent it emits ends scanning and switches the screen to a loading state, then a
 * done state. Done refreshes the activity-scoped DataSourcesViewModel and returns to
 * DataSourcesFragment. If the camera permission is refused, the screen closes at once.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.scan

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.core.event.UiEvent
import app.core.extension.FlowObserver
import app.core.extension.gone
import app.core.extension.isPermissionGranted
import app.core.extension.navigateBack
import app.core.extension.showMessage
import app.core.extension.update
import app.core.extension.visible
import app.core.extension.visibleIf
import app.core.viewbinding.viewBinding
import com.google.mlkit.vision.barcode.common.Barcode
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.FragmentScanDataSourceBinding
import com.quatefen.solarapp.android.databinding.ItemBarcodeBinding
import com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.DataSourcesFragment
import com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.DataSourcesViewModel
import com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.scan.barcode.BarcodeItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(Fragment::class)
class ScanDataSourceFragment : Hilt_ScanDataSourceFragment(R.layout.fragment_scan_data_source) {

    private val binding by viewBinding(FragmentScanDataSourceBinding::bind)

    /**
     * Fragment-scoped, so it holds this screen's list; the activity-scoped model below is shared
     * with other fragments in the same activity.
     */
    private val scanDataSourceViewModel: ScanDataSourceViewModel by viewModels()
    private val plantDataSourcesViewModel: DataSourcesViewModel by activityViewModels()

    private val barcodeItemAdapter = ItemAdapter<BarcodeItem>()

    /**
     * FastAdapter wraps barcodeItemAdapter, so updates made to the ItemAdapter are what the
     * RecyclerView shows.
     */
    private val barcodeAdapter: FastAdapter<BarcodeItem> = FastAdapter.with(barcodeItemAdapter).apply {
        addEventHook(object : ClickEventHook<BarcodeItem>() {

            // Only the delete button of an ItemBarcodeBinding row gets the click, not the whole
            // row; other holders keep the default binding.
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return when (viewHolder) {
                    is BindingViewHolder<*> -> when (viewHolder.binding) {
                        is ItemBarcodeBinding -> (viewHolder.binding as ItemBarcodeBinding).buttonDelete
                        else -> super.onBind(viewHolder)
                    }
                    else -> super.onBind(viewHolder)
                }
            }

            // Null for barcode rows, so only the single view from onBind is hooked.
            override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
                return when (viewHolder) {
                    is BindingViewHolder<*> -> when (viewHolder.binding) {
                        is ItemBarcodeBinding -> null
                        else -> super.onBindMany(viewHolder)
                    }
                    else -> super.onBindMany(viewHolder)
                }
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<BarcodeItem>,
                item: BarcodeItem,
            ) {
                // The adapter is not edited here; the row disappears when the view model emits a
                // new barcodes list.
                scanDataSourceViewModel.removeScannedBarcode(item)
            }
        })
    }

    /**
     * Registered when the fragment is constructed, because activity result launchers must be
     * registered before the fragment starts.
     */
    private val requestPermissionContract = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (!isGranted) {
            // A denied permission leaves the screen and explains why.
            navigateBack()
            showMessage(app.core.R.string.camera_permission_disabled)
        }
    }

    /**
     * Any event ends scanning, whatever its type: the camera shuts down and Save is replaced by
     * Done. The list and the loading view swap on event.isLoading.
     */
    private fun onEvent(event: UiEvent) = with(binding) {
        scannerView.shutdown()
        scannerView.gone()
        buttonSave.gone()
        buttonDone.visible()
        recyclerScannedBarcodes.visibleIf(View.INVISIBLE) { !event.isLoading }
        loadingView.visibleIf { event.isLoading }
    }

    private fun requestCameraPermission() {
        // If the permission is already granted, nothing is requested.
        if (isPermissionGranted(android.Manifest.permission.CAMERA)) return
        requestPermissionContract.launch(android.Manifest.permission.CAMERA)
    }

    private fun setupListeners() = with(binding) {
        buttonSave.setOnClickListener { scanDataSourceViewModel.onSendClicked() }
        buttonDone.setOnClickListener {
            // The shared model is refreshed before going back, so DataSourcesFragment can load the
            // new sources.
            plantDataSourcesViewModel.refreshDataSources()
            navigateBack(DataSourcesFragment::class)
        }
    }

    private fun setupObservers() {
        // Each pipeline is tied to viewLifecycleOwner rather than the fragment itself.
        FlowObserver(
            viewLifecycleOwner,
            binding.scannerView.scannedBarcodes.onEach {
                scanDataSourceViewModel.onBarcodesScanned(it)
            }
        )

        FlowObserver(
            viewLifecycleOwner,
            scanDataSourceViewModel.barcodes.onEach {
                barcodeItemAdapter.update(it)
                // The list is hidden while empty, e.g. after the last row is deleted. A later
                // event can override this visibility.
                binding.recyclerScannedBarcodes.visibleIf { it.isNotEmpty() }
            }
        )

        FlowObserver(
            viewLifecycleOwner,
            scanDataSourceViewModel.event.onEach { onEvent(it) }
        )
    }

    private fun setupViews() = with(binding) {
        recyclerScannedBarcodes.adapter = barcodeAdapter
        recyclerScannedBarcodes.addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        )
        // The camera is bound to the view lifecycle and accepts only Data Matrix codes.
        scannerView.initializeCamera(viewLifecycleOwner, listOf(Barcode.FORMAT_DATA_MATRIX))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The permission request is only launched here; setupViews still starts the camera right
        // after. Observers are set up last, so the adapter is attached before the first list
        // arrives.
        requestCameraPermission()
        setupViews()
        setupListeners()
        setupObservers()
    }
}
