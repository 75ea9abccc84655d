/*
 * Shows a list of inverters in one of two modes. In QR mode, a camera scanner sends decoded codes
 * to the view model, and scanned serials are added to a removable list. In prefilled mode, a
 * supplied set of inverters is shown for checking. Scan verdicts return through scanResult: a
 * success adds a serial, and an error opens a dialog whose dismissal resumes the preview. The
 * shared type field decides which adapter the submit handler reads and whether onPause closes the
 * camera. Every public setter touches the binding, so it must run after onCreateView.
 */
package com.quatefen.solarapp.android.widget

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.core.extension.getToPx
import app.core.extension.setVisible
import app.core.extension.visible
import app.core.helper.BaseFragment
import app.core.view.DividerItemDecoration
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.adapter.InvertersCheckableAdapter
import com.quatefen.solarapp.android.adapter.InvertersRemovableAdapter
import com.quatefen.solarapp.android.databinding.FragmentInverterListBinding
import com.quatefen.solarapp.android.extension.getApp
import com.quatefen.solarapp.android.util.CustomQrScannerStyle
import com.quatefen.solarapp.android.vm.pro.InvertersListAVM
import com.quatefen.solarapp.android.vm.pro.InvertersScanAction
import com.tbruyelle.rxpermissions2.RxPermissions
import common.model.InvertersListItem
import common.model.ScannedInverter
import common.model.SnInverter
import me.dm7.barcodescanner.core.IViewFinder
import me.dm7.barcodescanner.zxing.ZXingScannerView

class InvertersListFragment : BaseFragment(), ZXingScannerView.ResultHandler {

    /**
     * How long the camera may stay open after it starts before hideRunnable closes it: 30 × 1000 =
     * 30000 ms.
     */
    private val COUNTER_DELAY = DateUtils.SECOND_IN_MILLIS * 30

    private lateinit var binding: FragmentInverterListBinding
    private lateinit var vm: InvertersListAVM

    private var scannerView: ZXingScannerView? = null

    /**
     * The current mode, which starts as Qr until a mode setter runs; submit reads it at click
     * time, not when the listener is set.
     */
    private var type = InvertersListType.Qr

    private val checkableAdapter = InvertersCheckableAdapter()
    /**
     * The callback receives a number, and the empty label shows when it is 0. This happens only
     * while the camera is closed, because showCamera sets the label itself in both directions.
     */
    private val removableAdapter = InvertersRemovableAdapter {
        if (!isCameraVisible()) {
            binding.emptyListLabel.setVisible(it == 0)
        }
    }

    /**
     * The counter is started and cancelled through this one instance, so removeCallbacks finds the
     * pending hideRunnable.
     */
    private val handler = Handler()

    // Closes the camera when nothing was scanned within COUNTER_DELAY
    private val hideRunnable = Runnable {
        showCamera(false)
        showMessage(R.string.scan_failed, R.string.common_ok, 5000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A custom factory lets the view model be built with the application object; the factory
        // runs only when this owner has no stored instance yet.
        vm = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <U : ViewModel> create(modelClass: Class<U>): U =
                InvertersListAVM(getApp()) as U
        })[InvertersListAVM::class.java]
            .apply { observeUiEvents(this) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentInverterListBinding.inflate(inflater, container, false)

        binding.list.addItemDecoration(
            DividerItemDecoration(
                ContextCompat.getDrawable(requireContext(), R.color.divider)!!,
                8.getToPx(),
                (-8).getToPx()
            )
        )
        // The submit label stays blank until setSubmitAction supplies one.
        binding.submitText = R.string.empty

        // Tied to the view lifecycle, so delivery stops when the view is destroyed and restarts
        // with a recreated view.
        vm.scanResult.observe(viewLifecycleOwner, Observer {
            when (it) {
                is InvertersScanAction.Success -> addInverterToList(it.inverterSerial)
                is InvertersScanAction.Error -> showScanErrorDialog(it.message)
            }
        })

        return binding.root
    }

    override fun onPause() {
        // Only QR mode opens the camera, so leaving the screen releases it and cancels the
        // timeout; afterwards the user reopens it with the add button.
        if (type == InvertersListType.Qr) {
            showCamera(false)
        }
        super.onPause()
    }

    fun setVisible(visible: Boolean) {
        binding.root.setVisible(visible)
    }

    /**
     * Closes the camera with the add button hidden, discards scanned items, and shows submit only
     * for multi-selection. A single choice can go through the cart callback set in setSubmitAction
     * instead.
     */
    fun setInvertersSelection(inverters: List<SnInverter>) {
        type = InvertersListType.Prefilled
        showCamera(show = false, forceHideAdd = true)
        removableAdapter.clear()

        binding.list.adapter = checkableAdapter
        checkableAdapter.setInverters(inverters)
        binding.emptyText = getString(R.string.plant_no_inverters)
        binding.emptyListLabel.setVisible(inverters.isEmpty())
        binding.add.setOnClickListener(null)
        binding.submit.setVisible(!checkableAdapter.isSingleSelection)
    }

    /**
     * Clears checked items and opens the camera at once; after each successful scan closes it, the
     * add button reopens it.
     */
    fun setQrScan() {
        type = InvertersListType.Qr
        checkableAdapter.clear()

        binding.emptyText = getString(R.string.empty_list)
        binding.list.adapter = removableAdapter

        showCamera(true)

        binding.add.setOnClickListener { showCamera(true) }
        binding.submit.visible()
    }

    private fun startCounter() {
        // Cancelling first keeps at most one pending timeout, so reopening the camera restarts the
        // 30 s window instead of stacking callbacks.
        stopCounter()
        handler.postDelayed(hideRunnable, COUNTER_DELAY)
    }
    private fun stopCounter() {
        handler.removeCallbacks(hideRunnable)
    }

    /**
     * Builds a new scanner view on each open and removes it on close, so isCameraVisible can rely
     * on the container's child count. Example: show=false with forceHideAdd=true gives
     * showCamera=false and showAdd=false, while show=false alone gives showAdd=true.
     */
    private fun showCamera(show: Boolean, forceHideAdd: Boolean = false) {
        if (show) {
            initQRScanner()
            startCamera()
            binding.emptyListLabel.setVisible(false)
        } else {
            stopCounter()
            scannerView?.stopCamera()
            binding.cameraView.removeAllViews()
            scannerView = null
            binding.emptyListLabel.setVisible(removableAdapter.count == 0)
        }
        binding.showCamera = show
        binding.showAdd = !forceHideAdd && !show
    }

    private fun initQRScanner() {
        // Subclassed only to swap in CustomQrScannerStyle as the viewfinder drawing.
        scannerView = object : ZXingScannerView(activity) {
            override fun createViewFinderView(context: Context): IViewFinder {
                return CustomQrScannerStyle(context)
            }
        }
        scannerView?.setAspectTolerance(0.5f)
        scannerView?.setResultHandler(this)
        // Only these three symbologies are decoded.
        scannerView?.setFormats(mutableListOf(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX, BarcodeFormat.CODE_128))
        binding.cameraView.addView(scannerView)
    }

    fun setSubmitAction(submitText: Int, singleSelection: Boolean, callback: (items: List<InvertersListItem>) -> Unit) {
        binding.submitText = submitText
        // The adapter is picked at click time from type, so a later mode switch changes what gets
        // submitted.
        binding.submit.setOnClickListener {
            val result = when (type) {
                InvertersListType.Qr -> removableAdapter.selected
                InvertersListType.Prefilled -> checkableAdapter.selected
            }
            callback(result)
        }

        checkableAdapter.setCartClickCallback {
            callback(listOf(it))
        }

        removableAdapter.setSingleSelection(singleSelection)
        checkableAdapter.setSingleSelection(singleSelection)
        // Visibility is applied again because singleSelection may have changed; in QR mode submit
        // is always shown.
        when (type) {
            InvertersListType.Qr -> binding.submit.visible()
            InvertersListType.Prefilled -> binding.submit.setVisible(!singleSelection)
        }
    }

    @SuppressLint("CheckResult")
    private fun startCamera() {
        // The camera and the 30 s timeout start only once permission is granted; on denial the
        // scanner view stays attached but the camera is not started.
        RxPermissions(this)
            .request(Manifest.permission.CAMERA)
            .subscribe {
                if (it) {
                    scannerView?.startCamera()
                    startCounter()
                } else {
                    showMessage(R.string.permissions_must_be_granted)
                }
            }
    }

    private fun resumeCameraPreview() {
        // Called when the error dialog closes, so the scanner decodes again after it has delivered
        // a result.
        scannerView?.resumeCameraPreview(this)
    }

    override fun handleResult(rawResult: Result) {
        // The raw result goes to the view model, and its verdict comes back through scanResult.
        vm.handleScanResult(rawResult)
    }

    private fun addInverterToList(inverterSerial: String) {
        val item = ScannedInverter(inverterSerial)
        // Duplicates are found through ScannedInverter equality. A duplicate leaves the camera
        // open with the timeout still running, while a new serial closes it and stops the timeout.
        if (removableAdapter.inverters.contains(item)) {
            showScanErrorDialog(R.string.inverter_already_added)
        } else {
            removableAdapter.addInverter(item)
            showCamera(false)
        }
    }

    private fun showScanErrorDialog(@StringRes message: Int) {
        CustomNeutralDialog
            .newInstance(
                getString(R.string.attention),
                getString(message),
                getString(R.string.common_ok)
            )
            .apply {
                setCallback { resumeCameraPreview() }
            }
            .show(parentFragmentManager)
    }

    /**
     * True only while a scanner view is attached, because showCamera(false) empties the container.
     */
    private fun isCameraVisible(): Boolean = binding.cameraView.childCount > 0
}
