/*
 * Scans CameraX frames for barcodes on the device with ML Kit and publishes each frame's outcome
 * through the barcodes flow. analyze converts a frame to an InputImage and runs a scanner set for
 * QR code plus the configurable extra formats. It then sends Empty, Success or Failure into a
 * buffered channel. Scanner options are rebuilt for every frame, so a setBarcodeFormats call takes
 * effect from the next analyzed frame.
 */
package com.quatefen.solarapp.android.features.scanner

import android.annotation.SuppressLint

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

import logger.Logger

/**
 * On-device QR code analyzer.
 */
class QrCodeAnalyzer : ImageAnalysis.Analyzer {

    /**
     * trySend does not suspend: when the buffer is full the result is dropped instead of blocking
     * the ML Kit listener.
     */
    private val _barcodes = Channel<BarcodeScannerResult>(Channel.BUFFERED)
    val barcodes = _barcodes.receiveAsFlow()

    private var barcodeFormats: MutableList<Int> = mutableListOf(
        Barcode.FORMAT_DATA_MATRIX,
        Barcode.FORMAT_CODE_128
    )

    private fun buildBarcodeScannerOptions(): BarcodeScannerOptions {
        return BarcodeScannerOptions.Builder()
            .setBarcodeFormats(
                Barcode.FORMAT_QR_CODE,
                *barcodeFormats.toIntArray()
            )
            .build()
    }

    /**
     * Analyze a camera image for QR codes.
     *
     * @param image The image to analyze.
     */
    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(image: ImageProxy) {
        image.image?.let { mediaImage ->
            val inputImage = InputImage.fromMediaImage(
                mediaImage,
                image.imageInfo.rotationDegrees
            )

            // Pass image to an ML Kit Vision API
            val barcodeScanner = BarcodeScanning.getClient(buildBarcodeScannerOptions())
            val task = barcodeScanner.process(inputImage)
            task
                .addOnSuccessListener { barcodes ->
                    if (barcodes.isEmpty()) _barcodes.trySend(BarcodeScannerResult.Empty)
                    else _barcodes.trySend(BarcodeScannerResult.Success(barcodes))
                }
                .addOnFailureListener { elmt ->
                    Logger.d(javaClass.simpleName, "QR analyzer error -> $elmt")
                    _barcodes.trySend(BarcodeScannerResult.Failure(elmt.message))
                }
                .addOnCompleteListener {
                    // Closing the frame only after the scan completes holds back the next frame
                    // until this one is done, because the analyzer is bound with keep-only-latest.
                    barcodeScanner.close()
                    mediaImage.close()
                    image.close()
                }
        }
    }

    /**
     * Specify barcode formats detected by QR Scanner
     */
    fun setBarcodeFormats(barcodeFormats: List<Int>) {
        // The list is replaced, not extended; an empty list leaves QR code as the only format.
        this.barcodeFormats.clear()
        this.barcodeFormats.addAll(barcodeFormats)
    }
}
