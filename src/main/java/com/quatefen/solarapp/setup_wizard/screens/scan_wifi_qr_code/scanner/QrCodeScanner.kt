package com.quatefen.solarapp.setup_wizard.screens.scan_wifi_qr_code.scanner

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner

import java.util.concurrent.Executor

/**
 * Class for setup QR code scanning process in camera view.
 * Takes care of camera provider, image analyzer, binding to lifecycle and start analyzing image
 * from camera provider
 */
object QrCodeScanner {

    /**
     * Camera selector used by Android Camera X to bind on while creating camera provider
     */
    private val CAMERA_SELECTOR: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    /**
     * Internal method used to create [Preview] instance for
     * extension purpose. It builds instance of [Preview] and sets
     * surface provider
     */
    private fun buildCameraPreview(previewView: PreviewView): Preview =
        Preview.Builder()
            .build()
            .also {
                // Attached before binding so preview frames have a surface as soon as the camera
                // starts.
                it.setSurfaceProvider(previewView.surfaceProvider)
            }

    /**
     * Internal method used to create [ImageAnalysis] instance for
     * extension purpose. It builds instance of [ImageAnalysis] and sets
     * executor, backpressure and [ImageAnalysis.Analyzer]
     */
    private fun buildImageAnalyzer(
        analyzer: QrCodeAnalyzer,
        cameraExecutor: Executor
    ): ImageAnalysis =
        ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
            .also {
                it.setAnalyzer(cameraExecutor, analyzer)
            }

    /**
     * Method used to display preview view from camera and start of images analyzing.
     */
    fun start(
        lifecycleOwner: LifecycleOwner,
        cameraProvider: ProcessCameraProvider?,
        bindCameraTo: PreviewView,
        qrCodeAnalyzer: QrCodeAnalyzer,
        cameraExecutor: Executor
    ) {
        // A provider that is not yet available leaves the camera unbound without any error.
        if (cameraProvider == null) {
            return
        }
        val cameraPreview = buildCameraPreview(bindCameraTo)
        val imageAnalyzer = buildImageAnalyzer(qrCodeAnalyzer, cameraExecutor)
        try {
            // Unbinding first avoids binding the same use cases twice when start is called again
            // for the same provider.
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(
                lifecycleOwner,
                CAMERA_SELECTOR,
                cameraPreview,
                imageAnalyzer
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
