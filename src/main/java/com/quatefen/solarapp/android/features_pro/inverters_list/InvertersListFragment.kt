/*
 * Shows a list of inverters in one of two modes: scanning barcodes with the camera into a
 * removable list (Qr), or picking from a given list (Prefilled). Barcodes go from scannerView to
 * the view model's handleScanResult. They come back on scanResult and are merged into
 * removableAdapter without duplicates, which then drives the empty label and the submit button.
 * The host sets the fragment up through chained setters and switches modes with setQrScan or
 * setInvertersSelection. The type field records the current mode and decides which adapter submit
 * reads from.
 */
package com.quatefen.solarapp.android.features_pro.inverters_list

import androidx.fragment.app.Fragment
import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.core.R as CoreR
import app.core.ScannerType
import app.core.event.UiEvent
import app.core.extension.FlowObserver
import app.core.extension.gone
import app.core.extension.isPermissionGranted
import app.core.extension.setVisible
import app.core.extension.showMessage
import app.core.extension.visible
import app.core.extension.visibleIf
import app.core.view.DividerItemDecoration
import app.core.viewbinding.viewBinding
import app.core.widget.IconButtonType
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.adapter.InvertersCheckableAdapter
import com.quatefen.solarapp.android.adapter.InvertersRemovableAdapter
import com.quatefen.solarapp.android.databinding.FragmentInverterListBinding
import com.quatefen.solarapp.android.extension.quatefenViewModels
import com.quatefen.solarapp.android.plant.PlantsViewModel
import com.quatefen.solarapp.theme.R as ThemeR
import common.model.InvertersListItem
import common.model.PlenticoinCardCode
import common.model.ScannedInverter
import common.model.SnInverter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(Fragment::class)
class InvertersListFragment : Hilt_InvertersListFragment(R.layout.fragment_inverter_list) {

    private val binding by viewBinding(FragmentInverterListBinding::bind)

    private val invertersListViewModel: InvertersListViewModel by viewModels()

    private val plantsViewModel: PlantsViewModel by quatefenViewModels()
    /**
     * Starts as Qr and is changed only by setQrScan and setInvertersSelection; submit clicks,
     * setSubmitAction and onPause branch on it.
     */
    private var type = InvertersListType.Qr

    private val checkableAdapter = InvertersCheckableAdapter()
    /**
     * Gets the adapter's item count after each change. The empty label is toggled only while the
     * scanner is hidden, because showCamera(true) hides it during scanning.
     */
    private val removableAdapter = InvertersRemovableAdapter { count ->
        if (!binding.scannerView.isVisible) {
            binding.emptyListLabel.setVisible(count == 0)
        }

        updateSubmitButton(count)
    }

    /**
     * Registered as a property initializer so it exists before the fragment is created, as the
     * Activity Result API requires; a grant re-enters Qr mode and reopens the camera.
     */
    private val requestPermissionContract = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->

        if (!isGranted) {
            showMessage(CoreR.string.camera_permission_disabled)
        } else {
            setQrScan()
        }
    }

    /**
     * Resets the view model and both adapters, then returns to Qr mode, which shows the camera
     * again.
     */
    fun clear() {
        invertersListViewModel.clear()
        checkableAdapter.clear()
        removableAdapter.clear()
        binding.emptyListLabel.setVisible(false)
        setQrScan()
    }

    /**
     * Replaces the removable list with one entry per card code. The second value is errorCode only
     * when hasError is exactly true; for false or null it is the already-used text, or null if the
     * fragment has no context.
     */
    fun clear(plenticoinCardCodes: List<PlenticoinCardCode>) {
        removableAdapter.clear()

        plenticoinCardCodes.forEach {
            removableAdapter.addInverter(
                ScannedInverter(
                    it.code,
                    if (it.hasError == true) it.errorCode else context?.getString(CoreR.string.already_used)
                )
            )
        }
        removableAdapter.notifyDataSetChanged()
    }

    /**
     * Read by addInvertersToList to pick the failure message and to decide whether a scan closes
     * the camera.
     */
    var iconButtonType: IconButtonType? = null
    /**
     * While false, scan results from the view model are dropped, so the list stays unchanged.
     */
    var isScanEnabled = true

    private fun addInvertersToList(result: InvertersScanResult) {

        if (result.serials.isNotEmpty()) {
            // In single selection, a successful scan closes the camera so one scan ends scanning,
            // except when redeeming card codes.
            if (removableAdapter.isSingleSelection &&
                iconButtonType != IconButtonType.RedeemPlenticionsCardCodes) {
                showCamera(false)
            }

            result.serials.forEach {

                val scannedInverter = ScannedInverter(it)

                // Skips serials already listed: with [A] listed, a scan of [A, B] adds only B.
                if (!removableAdapter.getInverters().any { it.sn == scannedInverter.sn }) {
                    removableAdapter.addInverter(scannedInverter)
                }
            }
        }
        // Recomputed even when this scan added nothing, so it follows the whole list, not this
        // result.
        binding.emptyListLabel.visibleIf { removableAdapter.getCount() <= 0 }

        // Shows one message however many serials failed, worded for card codes or for inverter
        // serials.
        if (result.failedSerials.isNotEmpty()) {
            if (iconButtonType == IconButtonType.AddPlenticionsCardCodes) {
                showMessage(CoreR.string.incorrect_plenticoins_qr_code, -1)
            } else {
                showMessage(CoreR.string.incorrect_inverter_serial, -1)
            }
        }
    }

    private fun requestCameraPermission() {
        // Returning early when already granted also keeps the grant callback from calling
        // setQrScan again, which would loop back here through showCamera(true).
        if (isPermissionGranted(Manifest.permission.CAMERA)) return

        requestPermissionContract.launch(Manifest.permission.CAMERA)
    }

    private fun setupListeners() {
        binding.buttonUnselectPlant.setOnClickListener {
            // Clearing the plant makes the selectedPlantState observer below see null and switch
            // back to Qr scanning.
            plantsViewModel.onPlantSelected(null)
        }
    }

    private fun setupObservers() {

        FlowObserver(viewLifecycleOwner, invertersListViewModel.scanResult.onEach { result ->
            if (isScanEnabled) {
                addInvertersToList(result)

                // Passes the list size, not the count of this scan result, so earlier items keep
                // submit enabled.
                updateSubmitButton(removableAdapter.getCount())
            }
        })

        FlowObserver(viewLifecycleOwner, invertersListViewModel.plantDetails.onEach {
            checkableAdapter.isPlantKsem = it
        })

        FlowObserver(viewLifecycleOwner, invertersListViewModel.plantDetailsEvent.onEach {
            if (it is UiEvent.Error) {
                showMessage(it.error?.message)
            }
        })

        // Raw barcodes go to the view model, whose output returns through the scanResult observer
        // above.
        FlowObserver(viewLifecycleOwner, binding.scannerView.scannedBarcodes
            .onEach { scannedValues ->
                invertersListViewModel.handleScanResult(scannedValues)
            })

        FlowObserver(viewLifecycleOwner, plantsViewModel.selectedPlantState.onEach { plant ->
            if (plant == null) {
                setQrScan()
            }
        })
    }

    private fun setupViews() {
        binding.scannerView.initializeCamera(viewLifecycleOwner)
        // Stays empty until setSubmitAction supplies the text.
        binding.setSubmitText("")

        val divider = ContextCompat.getDrawable(requireContext(), ThemeR.color.divider) ?: return
        val spacing = resources.getDimensionPixelSize(ThemeR.dimen.spacing_small)
        binding.list.addItemDecoration(
            DividerItemDecoration(divider, spacing, -spacing)
        )

        updateSubmitButton(0)
    }

    /**
     * The add button shows only when the camera is hidden and hideAdd is false. Opening the camera
     * asks for permission and hides the empty label; closing it shows the label only if the list
     * is empty.
     */
    private fun showCamera(isVisible: Boolean, hideAdd: Boolean = false) {
        binding.setShowCamera(isVisible)
        binding.setShowAdd(!hideAdd && !isVisible)

        if (isVisible) {
            requestCameraPermission()

            binding.emptyListLabel.setVisible(false)
        } else {
            val label = binding.emptyListLabel

            label.setVisible(removableAdapter.getCount() == 0)
        }
    }

    /**
     * A count of 3 enables the button with the accent tint; 0 disables it with the light grey
     * tint.
     */
    private fun updateSubmitButton(count: Int) {
        binding.submit.run {
            isEnabled = count > 0
            backgroundTintList = ContextCompat.getColorStateList(
                requireContext(),
                if (isEnabled) ThemeR.color.colorAccent else ThemeR.color.grey_light
            )
        }
    }

    override fun onPause() {
        // Only Qr mode can have the camera open, because Prefilled mode hides it on entry.
        if (type == InvertersListType.Qr) {
            showCamera(false)
        }

        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        setupObservers()

        // Sent after the observers are attached, so any result the view model emits for it reaches
        // the scanResult observer.
        invertersListViewModel.handleScanResult(emptyList())
    }

    /**
     * Switches to Prefilled mode. The camera and add button are hidden and the scanned list is
     * cleared, and the given inverters are shown as checkable.
     */
    fun setInvertersSelection(inverters: List<SnInverter>): Unit = with(binding) {
        type = InvertersListType.Prefilled

        showCamera(false, true)

        removableAdapter.clear()
        checkableAdapter.setInverters(inverters)
        list.adapter = checkableAdapter
        setEmptyText(getString(CoreR.string.plant_no_inverters))
        emptyListLabel.setVisible(inverters.isEmpty())

        // Leaves the add button with no action in this mode.
        add.setOnClickListener(null)

        // With single selection, submit is hidden; the adapter's cart click, set in
        // setSubmitAction, passes the item on instead.
        submit.setVisible(!checkableAdapter.isSingleSelection)

        buttonUnselectPlant.visible()
    }

    fun setIsImageExplanationVisible(isVisible: Boolean) {
        binding.imageExplanation.setVisible(isVisible)
    }

    fun setIsPlenticoinAmountVisible(isVisible: Boolean) {
        binding.amount.setVisible(isVisible)
    }

    /**
     * Returns the fragment so setup calls can be chained.
     */
    fun setLabel(label: String) = apply {
        binding.label.text = label
    }

    fun setPlenticoinAmount(plenticoinAmount: Int) {
        // The format string receives the amount as its integer argument.
        binding.amount.text = String.format(requireContext().getString(CoreR.string.plenticoin_amount), plenticoinAmount)
    }

    /**
     * Reattaches the removable adapter, rewires add to reopen the camera, hides the unselect
     * button and opens the camera.
     */
    fun setQrScan() {
        type = InvertersListType.Qr
        checkableAdapter.clear()
        binding.setEmptyText(getString(CoreR.string.empty_list))
        binding.list.adapter = removableAdapter
        binding.add.setOnClickListener {
            showCamera(true)
        }
        binding.submit.visible()
        binding.buttonUnselectPlant.gone()

        showCamera(true)
    }

    fun setLoading(isLoading: Boolean) {
        binding.proShopLoadingView.visibleIf { isLoading }
    }

    fun setVisible(isVisible: Boolean) = binding.root.setVisible(isVisible)

    fun setScannerType(scannerType: ScannerType) = apply {
        invertersListViewModel.scannerType = scannerType
    }

    fun setSubmitAction(
        submitText: String,
        singleSelection: Boolean,
        buttonType: IconButtonType,
        callback: (List<InvertersListItem>) -> Unit,
    ) = apply {
        binding.setSubmitText(submitText)
        binding.submit.setOnClickListener {
            // The adapter is chosen from type at click time, so a later mode switch changes what
            // submit returns.
            val selected = when (type) {
                InvertersListType.Qr -> removableAdapter.getSelected()
                InvertersListType.Prefilled -> checkableAdapter.getSelected()
            }
            callback(selected)
        }

        // A cart click sends just that item, wrapped in a one-item list.
        checkableAdapter.cartClickCallback = { item ->
            callback(listOf(item))
        }

        removableAdapter.isSingleSelection = singleSelection
        checkableAdapter.isSingleSelection = singleSelection
        checkableAdapter.selectedButtonType = buttonType

        // Uses the same submit visibility rule as setInvertersSelection, so calling this after a
        // mode switch keeps the two consistent.
        when (type) {
            InvertersListType.Qr -> {
                binding.submit.visible()
            }
            InvertersListType.Prefilled -> {
                binding.submit.setVisible(!singleSelection)
            }
        }
    }
}
