/*
 * Embeds a camera preview and turns analyzed frames into a flow of decoded barcode lists.
 * initializeCamera may narrow the barcode formats first, makes sure a live single-thread executor
 * exists, and waits for the camera provider before handing the preview, the analyzer and the
 * executor to QrCodeScanner.start on the context's executor. Detaching from the window, or calling
 * shutdown, stops that executor. A later initializeCamera call creates a fresh one.
 */
package com.quatefen.solarapp.android.features.scanner.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleOwner
import com.google.mlkit.vision.barcode.common.Barcode
import com.quatefen.solarapp.android.databinding.ViewScannerBinding
import com.quatefen.solarapp.android.extension.getExecutor
import com.quatefen.solarapp.android.features.scanner.BarcodeScannerResult
import com.quatefen.solarapp.android.features.scanner.QrCodeAnalyzer
import com.quatefen.solarapp.android.features.scanner.QrCodeScanner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import java.util.concurrent.Executors

class ScannerView constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {
    private val binding: ViewScannerBinding =
        ViewScannerBinding.inflate(LayoutInflater.from(context), this, true)

    private val qrAnalyzer = QrCodeAnalyzer()

    /**
     * A new mapped flow is built on every read. Non-success results are dropped, so collectors
     * only ever receive barcode lists.
     */
    val scannedBarcodes: Flow<List<Barcode>>
        get() {
            // Only successful scan results are passed on
            return qrAnalyzer.barcodes.mapNotNull { result ->
                (result as? BarcodeScannerResult.Success)?.barcodes
            }
        }

    /**
     * Frame analysis runs on this one background thread; initializeCamera starts a new one after a
     * shutdown.
     */
    private var cameraExecutor = Executors.newSingleThreadExecutor()

    fun initializeCamera(
        lifecycleOwner: LifecycleOwner,
        barcodeFormats: List<Int>? = null
    ) {
        // A null or empty list leaves the analyzer's formats as they were.
        barcodeFormats?.let {
            if (it.isNotEmpty()) {
                qrAnalyzer.setBarcodeFormats(it)
            }
        }

        // After a detach or a shutdown the old executor is dead, so re-initializing the view needs
        // a new one to hand to the scanner.
        if (cameraExecutor.isShutdown) cameraExecutor = Executors.newSingleThreadExecutor()

        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)

        // The listener runs only once the future has completed, so get() returns the provider
        // without blocking.
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            QrCodeScanner.start(lifecycleOwner, cameraProvider, binding.camera, qrAnalyzer, cameraExecutor)
        }, context.getExecutor())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This ties the analysis thread's lifetime to the view being attached to a window.
        shutdown()
    }

    fun shutdown() {
        // shutdown() stops new work from being accepted, but tasks already queued still run to
        // completion.
        if (!cameraExecutor.isShutdown) {
            cameraExecutor.shutdown()
        }
    }
}
