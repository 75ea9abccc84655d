/*
 * Starts the back-camera preview and QR analysis together. start builds a Preview use case that
 * renders into the given PreviewView and an ImageAnalysis use case that runs the QrCodeAnalyzer on
 * the given executor. It then binds both to the lifecycle owner, so CameraX starts and stops them
 * with it.
 */
package com.quatefen.solarapp.android.features.scanner

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner

import java.util.concurrent.Executor

object QrCodeScanner {

    private val CAMERA_SELECTOR =
        CameraSelector.DEFAULT_BACK_CAMERA

    private fun buildCameraPreview(
        view: PreviewView
    ): Preview {
        return Preview.Builder()
            .build()
            .also { it.setSurfaceProvider(view.surfaceProvider) }
    }

    private fun buildImageAnalyzer(
        analyzer: QrCodeAnalyzer,
        executor: Executor
    ): ImageAnalysis {
        // Keep-only-latest discards frames that arrive while the analyzer is busy, so analysis
        // always works on the newest frame and no backlog builds up.
        return ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
            .also {
                it.setAnalyzer(executor, analyzer)
            }
    }

    fun start(
        lifecycleOwner: LifecycleOwner,
        provider: ProcessCameraProvider?,
        bindCameraTo: PreviewView,
        qrCodeAnalyzer: QrCodeAnalyzer,
        cameraExecutor: Executor
    ) {

        provider ?: return

        // CameraX Preview UseCase
        val previewUseCase = buildCameraPreview(bindCameraTo)
        // CameraX ImageAnalyzer UseCase
        val analyzerUseCase = buildImageAnalyzer(qrCodeAnalyzer, cameraExecutor)

        try {
            // Unbinding first clears use cases left by an earlier start before binding again; a
            // bind failure is only printed.
            provider.unbindAll()
            provider.bindToLifecycle(
                lifecycleOwner,
                CAMERA_SELECTOR,
                previewUseCase,
                analyzerUseCase
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
