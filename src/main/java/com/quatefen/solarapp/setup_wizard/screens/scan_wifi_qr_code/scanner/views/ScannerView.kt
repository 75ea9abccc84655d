/*
 * A camera-backed barcode scanning view that inflates its own layout and, once `initializeCamera`
 * is called with a lifecycle owner, starts scanning through `QrCodeScanner.start`. It hands over
 * the process camera provider, the `binding.camera` preview, a `QrCodeAnalyzer` and a
 * single-thread executor. Results come out through `scannedBarcodes`, which filters the analyzer's
 * flow. The executor is shut down either when the view leaves the window or when a caller invokes
 * `shutdown`.
 */
package com.quatefen.solarapp.setup_wizard.screens.scan_wifi_qr_code.scanner.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleOwner

import com.google.mlkit.vision.barcode.common.Barcode
import com.quatefen.solarapp.setup_wizard.databinding.ViewScannerBinding
import com.quatefen.solarapp.setup_wizard.screens.scan_wifi_qr_code.scanner.BarcodeScannerResult
import com.quatefen.solarapp.setup_wizard.screens.scan_wifi_qr_code.scanner.QrCodeAnalyzer
import com.quatefen.solarapp.setup_wizard.screens.scan_wifi_qr_code.scanner.QrCodeScanner
import com.quatefen.solarapp.setup_wizard.screens.scan_wifi_qr_code.scanner.executor

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

class ScannerView(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * With attachToParent set to true, the inflated layout becomes a child of this FrameLayout,
     * and `binding.camera` is the view later passed to the scanner.
     */
    private val binding = ViewScannerBinding.inflate(LayoutInflater.from(context), this, true)

    private val qrAnalyzer = QrCodeAnalyzer()

    // Only successful scan results are passed on; other results are dropped.
    val scannedBarcodes: Flow<List<Barcode>>
        get() = qrAnalyzer.barcodes.mapNotNull {
            (it as? BarcodeScannerResult.Success)?.barcodes
        }

    /**
     * This one background thread is handed to `QrCodeScanner.start` as the executor for analysis
     * work.
     */
    private val cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    fun initializeCamera(
        lifecycleOwner: LifecycleOwner,
        barcodeFormats: List<Int>? = null
    ) {
        // A null or empty list leaves the analyzer's current formats untouched. A list such as
        // `listOf(Barcode.FORMAT_QR_CODE)` replaces them before the camera starts.
        if (!barcodeFormats.isNullOrEmpty()) {
            qrAnalyzer.setBarcodeFormats(barcodeFormats)
        }
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        // The provider arrives as a future, and this listener runs on `context.executor` only
        // after the future has completed. That is why `get()` inside it returns at once.
        cameraProviderFuture.addListener({
            QrCodeScanner.start(
                lifecycleOwner,
                cameraProviderFuture.get(),
                binding.camera,
                qrAnalyzer,
                cameraExecutor
            )
        }, context.executor)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching from the window stops the camera executor.
        shutdown()
    }

    fun shutdown() {
        // This guard makes a second call harmless, for example a manual `shutdown` followed by the
        // detach callback.
        if (!cameraExecutor.isShutdown) {
            cameraExecutor.shutdown()
        }
    }
}
