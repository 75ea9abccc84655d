/*
 * Scans a Wi-Fi QR code with the camera, makes sure Wi-Fi is on, compares the current network with
 * the scanned one and offers to join it, then moves on to a zeroconf search once connected.
 * Barcodes flow from the scanner view into the view model, and back out to onDeviceScanned, which
 * leads to checkWiFiEnabled, checkWiFiAlreadyConnected and showWifiStateDialog. From there the
 * user picks a dialog choice that ends in WiFiConnectManager.connectWiFi with networkCallback. The
 * wifiData, connectionProgress and currentDialog fields hold the state shared across these steps.
 * Permission and settings results come back through the activity-result contracts, which either
 * resume the flow or leave the screen.
 */
package com.quatefen.solarapp.setup_wizard.screens.scan_wifi_qr_code

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.core.extension.FlowObserver
import app.core.extension.isPermissionGranted
import app.core.extension.navigateBack
import app.core.extension.navigateWithSlideInAnimation
import app.core.extension.showMessage
import app.core.viewbinding.viewBinding
import com.quatefen.solarapp.setup_wizard.R
import com.quatefen.solarapp.setup_wizard.databinding.FragmentScanWifiQrCodeBinding
import com.quatefen.solarapp.setup_wizard.screens.scan_wifi_qr_code.scanner.WifiData
import com.quatefen.solarapp.setup_wizard.screens.scan_wifi_qr_code.scanner.toWiFiData
import com.quatefen.solarapp.setup_wizard.screens.zeroconf.ZeroconfSearchFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class ScanWiFiQrCodeFragment :
    Hilt_ScanWiFiQrCodeFragment(R.layout.fragment_scan_wifi_qr_code) {

    /**
     * Each method that builds a dialog first dismisses this one and then replaces it, so dialogs
     * from earlier steps do not stack up.
     */
    private var currentDialog: AlertDialog? = null
    /**
     * Set in onDeviceScanned. Later steps read its SSID for the comparison, the join prompt and
     * the connected message. While it is null, showWiFiToConnectDialog does nothing.
     */
    private var wifiData: WifiData? = null
    /**
     * Once this is true, new barcode emissions are ignored in setupObservers, so a code held in
     * front of the camera does not restart the flow. No code in this class sets it back to false.
     */
    private var connectionProgress = false

    private val binding by viewBinding(FragmentScanWifiQrCodeBinding::bind)
    private val viewModel: ScanWiFiQrCodeViewModel by viewModels()

    private val requestPermissionContract = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (!isGranted) {
            // A denied camera permission leaves the screen first and then shows the reason.
            navigateBack()
            showMessage(app.core.R.string.camera_permission_disabled)
        }
    }

    /**
     * Handles the CHANGE_NETWORK_STATE request made from the join dialog. A grant starts no
     * further step here; only a denial does something, by leaving the screen.
     */
    private val requestNetworkContract = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (!isGranted) {
            navigateBack()
            showMessage(app.core.R.string.network_permission_disabled)
        }
    }

    /**
     * Asked for from checkWiFiAlreadyConnected when location is missing. A grant continues to the
     * same SSID comparison that the granted path would have reached directly.
     */
    private val requestWiFiStateContract = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (!isGranted) {
            navigateBack()
            showMessage(app.core.R.string.network_permission_disabled)
        } else {
            showWifiStateDialog()
        }
    }

    private val wifiEnableContract = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The ActivityResult from the Wi-Fi settings panel is ignored. Wi-Fi state is read again
        // from WifiManager to decide whether to continue or to show a dialog that leaves the
        // screen.
        val wifiManager =
            requireContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (wifiManager.isWifiEnabled) {
            checkWiFiAlreadyConnected()
        } else {
            currentDialog?.dismiss()
            currentDialog =
                AlertDialog.Builder(requireContext())
                    .setMessage(
                        requireContext().getString(app.core.R.string.wifi_should_be_enabled)
                    ).setPositiveButton(requireContext().getString(app.core.R.string.ok)) { _, _ ->
                        parentFragmentManager.popBackStack()
                    }.show()
        }
    }

    /**
     * Given to WiFiConnectManager.connectWiFi. Every handler checks isAdded first, because a
     * callback can arrive after the fragment is detached, when requireContext would throw.
     */
    private val networkCallback: QuatefenNetworkCallback =
        object : QuatefenNetworkCallback() {

            override fun onAndroidQWiFiConnected(isWifiConnected: Boolean) {
                if (!isAdded) return

                if (isWifiConnected) {
                    showWiFiIsConnected()
                } else {
                    showWiFiNetworkUnavailable()
                }
            }

            override fun onAvailable(network: Network) {
                if (!isAdded) return

                // Moves to the main dispatcher before using the context and the UI. lifecycleScope
                // also cancels this work if the fragment is destroyed.
                lifecycleScope.launch(Dispatchers.Main) {
                    val connectivityManager: ConnectivityManager =
                        requireContext().getSystemService(
                            Context.CONNECTIVITY_SERVICE
                        ) as ConnectivityManager

                    // Route the app's traffic over the newly joined network
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // bindProcessToNetwork was added in API 23, so older versions skip the
                        // binding and only show the connected dialog.
                        connectivityManager.bindProcessToNetwork(network)
                    }
                    showWiFiIsConnected()
                }
            }

            override fun onUnavailable() {
                if (isAdded) {
                    showWiFiNetworkUnavailable()
                }
            }
        }

    /**
     * Returns early when every requested permission was granted, and also when the map is empty.
     * Otherwise it shows one message per missing permission. For example, if camera is granted and
     * location is denied, only the location message appears.
     */
    private val multiplePermissionsContract = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { list: Map<String, Boolean> ->
        if (!list.containsValue(false)) return@registerForActivityResult

        if (!isPermissionGranted(Manifest.permission.CAMERA)) {
            showMessage(app.core.R.string.camera_permission_disabled)
        }

        if (!isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            showMessage(app.core.R.string.location_permission_disabled)
        }
    }

    private fun checkWiFiAlreadyConnected() {
        // Set before any permission prompt, so scans that arrive while the prompt is open cannot
        // start a second flow.
        connectionProgress = true
        if (!isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestAccessWiFiStateNetworkPermission()
        } else {
            showWifiStateDialog()
        }
    }

    private fun checkWiFiEnabled() {
        val wifiManager =
            requireContext().applicationContext
                .getSystemService(Context.WIFI_SERVICE) as WifiManager

        if (wifiManager.isWifiEnabled) {
            checkWiFiAlreadyConnected()
        } else {
            // Android Q and later do not let apps toggle Wi-Fi, so the settings panel is opened
            // and wifiEnableContract carries on afterwards. Below Q, Wi-Fi is switched on
            // directly, and this branch starts no further step.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val panelIntent = Intent(Settings.Panel.ACTION_WIFI)
                // Set before launching the panel so that barcodes seen while it is open are
                // ignored.
                connectionProgress = true
                wifiEnableContract.launch(panelIntent)
            } else {
                @Suppress("DEPRECATION")
                wifiManager.isWifiEnabled = true
            }
        }
    }

    private fun onDeviceScanned(wifiData: WifiData?) {
        // A null result from toWiFiData means the code did not parse as Wi-Fi data. In that case
        // only a message is shown, connectionProgress stays false and scanning continues.
        wifiData?.let {
            this.wifiData = wifiData
            checkWiFiEnabled()
        } ?: run {
            showMessage(app.core.R.string.invalid_wifi_qr_code)
        }
    }

    private fun requestAccessWiFiStateNetworkPermission() {
        if (!isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestWiFiStateContract.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    private fun requestAllPermissions() {
        // Called from onViewCreated, so both prompts appear as soon as the screen opens. The
        // result lands in multiplePermissionsContract.
        multiplePermissionsContract.launch(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        )
    }

    private fun requestCameraPermission() {
        if (!isPermissionGranted(Manifest.permission.CAMERA)) {
            requestPermissionContract.launch(Manifest.permission.CAMERA)
        }
    }

    private fun requestNetworkPermission() {
        if (!isPermissionGranted(Manifest.permission.CHANGE_NETWORK_STATE)) {
            requestNetworkContract.launch(Manifest.permission.CHANGE_NETWORK_STATE)
        }
    }

    private fun setupObservers() {
        // This observer forwards every batch from the scanner view to the view model. The second
        // observer acts on the view model's barcodes. Both are tied to viewLifecycleOwner, so they
        // stop with the view.
        FlowObserver(
            viewLifecycleOwner,
            binding.scannerView.scannedBarcodes.onEach { list ->
                viewModel.onBarcodesScanned(list)
            }
        )

        FlowObserver(
            viewLifecycleOwner,
            viewModel.barcodes.onEach { list ->
                if (list?.isNotEmpty() == true && !connectionProgress) {
                    onDeviceScanned(list[0].toWiFiData())
                }
            }
        )
    }

    private fun setupViews() {
        binding.scannerView.initializeCamera(viewLifecycleOwner)
    }

    private fun showLocationMessage() {
        val locationManager =
            requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Before P there is no isLocationEnabled, so the secure LOCATION_MODE setting is read
        // instead. A missing value defaults to OFF and counts as disabled.
        val isLocationEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            locationManager.isLocationEnabled
        } else {
            val mode = Settings.Secure.getInt(
                requireContext().contentResolver,
                Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_OFF
            )
            mode != Settings.Secure.LOCATION_MODE_OFF
        }
        if (!isLocationEnabled) {
            // The Wi-Fi SSID used later in showWifiStateDialog is only readable when location
            // services are on, so the user is warned early.
            showMessage(app.core.R.string.location_should_be_enabled)
        }
    }

    private fun showWiFiAlreadyConnectionDialog() {
        currentDialog?.dismiss()
        currentDialog =
            AlertDialog.Builder(requireContext())
                .setMessage(
                    requireContext().getString(app.core.R.string.already_connected_wifi)
                ).setPositiveButton(requireContext().getString(app.core.R.string.ok)) { _, _ ->
                    parentFragmentManager.popBackStack()
                }.show()
    }

    private fun showWiFiIsConnected() {
        // runOnUiThread makes this safe to call from network callbacks. requireActivity throws if
        // the fragment is detached, and the catch logs that case instead of crashing.
        try {
            requireActivity().runOnUiThread {
                currentDialog?.dismiss()
                currentDialog =
                    AlertDialog.Builder(requireContext())
                        .setMessage(
                            String.format(
                                requireContext().getString(app.core.R.string.wifi_connected),
                                wifiData?.ssid
                            )
                        ).setPositiveButton(
                            requireContext().getString(app.core.R.string.ok)
                        ) { _, _ ->
                            parentFragmentManager.popBackStack()

                            // Runs after popBackStack in the same click, opening the zeroconf
                            // search for service type "_quatefen._tcp".
                            navigateWithSlideInAnimation(
                                ZeroconfSearchFragment.newInstance("_quatefen._tcp")
                            )
                        }.show()
            }
        } catch (e: Exception) {
            Log.e(ScanWiFiQrCodeFragment::class.java.simpleName, e.message.toString())
        }
    }

    /**
     * Warns that joining drops the current network. Accept goes on to the join prompt, and Cancel
     * leaves the screen.
     */
    private fun showWiFiLossConnectionDialog() {
        currentDialog?.dismiss()
        currentDialog =
            AlertDialog.Builder(requireContext())
                .setMessage(
                    requireContext().getString(app.core.R.string.connection_loss_warning)
                ).setPositiveButton(requireContext().getString(app.core.R.string.accept)) { _, _ ->
                    showWiFiToConnectDialog()
                }.setNegativeButton(requireContext().getString(app.core.R.string.cancel)) { _, _ ->
                    parentFragmentManager.popBackStack()
                }.show()
    }

    private fun showWiFiNetworkUnavailable() {
        // Same threading and detached-fragment handling as showWiFiIsConnected.
        try {
            requireActivity().runOnUiThread {
                currentDialog?.dismiss()
                currentDialog =
                    AlertDialog.Builder(requireContext())
                        .setMessage(
                            requireContext().getString(app.core.R.string.network_unavailable)
                        ).setPositiveButton(
                            requireContext().getString(app.core.R.string.ok)
                        ) { _, _ ->
                            parentFragmentManager.popBackStack()
                        }.show()
            }
        } catch (e: Exception) {
            Log.e(ScanWiFiQrCodeFragment::class.java.simpleName, e.message.toString())
        }
    }

    private fun showWiFiToConnectDialog() {
        // Does nothing when no scan result is stored.
        wifiData?.let { model ->
            currentDialog?.dismiss()
            currentDialog =
                AlertDialog.Builder(requireContext())
                    .setMessage(
                        String.format(
                            requireContext().getString(
                                app.core.R.string.wifi_join_notification
                            ),
                            model.ssid
                        )
                    ).setPositiveButton(requireContext().getString(app.core.R.string.join)) { _, _ ->
                        if (isPermissionGranted(Manifest.permission.CHANGE_NETWORK_STATE)) {
                            // Joining only happens when CHANGE_NETWORK_STATE is held. Otherwise
                            // the permission is requested and the user is not connected in this
                            // click.
                            binding.progressBar.visibility = View.VISIBLE
                            WiFiConnectManager.connectWiFi(requireContext(), model, networkCallback)
                        } else {
                            requestNetworkPermission()
                        }
                    }.setNegativeButton(requireContext().getString(app.core.R.string.cancel)) { _, _ ->
                        parentFragmentManager.popBackStack()
                    }.show()
        }
    }

    private fun showWifiStateDialog() {
        val wifiManager =
            requireContext().applicationContext
                .getSystemService(Context.WIFI_SERVICE) as WifiManager
        // WifiManager reports UTF-8 SSIDs wrapped in double quotes, so they are stripped before
        // the comparison. For example, "\"Home\"" becomes Home, which then matches a scanned SSID
        // of Home. The comparison is case-sensitive.
        val ssid =
            wifiManager.connectionInfo.ssid.replace("\"", "")

        // A match means the phone is already on the scanned network. Any other value, including a
        // null wifiData, leads to the warning about losing the current connection.
        if (ssid == wifiData?.ssid) {
            showWiFiAlreadyConnectionDialog()
        } else {
            showWiFiLossConnectionDialog()
        }
    }

    override fun onPause() {
        // The view model's scanned barcode is cleared before super.onPause on every pause.
        viewModel.clearScannedBarcode()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Permissions are requested and the camera is initialised in the same pass, so the scanner
        // is set up before the permission result arrives. The observers are attached only after
        // the views exist.
        requestAllPermissions()
        setupViews()
        setupObservers()
        showLocationMessage()
    }
}
