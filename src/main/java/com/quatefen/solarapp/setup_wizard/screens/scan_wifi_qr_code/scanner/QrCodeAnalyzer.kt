package com.quatefen.solarapp.setup_wizard.screens.scan_wifi_qr_code.scanner

import android.annotation.SuppressLint

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

import logger.Logger

/**
 * Class responsible for analyzing camera images. It internally
 * uses [BarcodeScanner] to extract QR code data from image.
 * Supported barcode type you can adjust by using [setBarcodeFormats] method
 */
class QrCodeAnalyzer : ImageAnalysis.Analyzer {

    /**
     * Communication flow of result of analyzing image. It sends information
     *
     * such as [BarcodeScannerResult.Success], [BarcodeScannerResult.Empty], [BarcodeScannerResult.Failure]
     */
    val barcodes: Flow<BarcodeScannerResult>
        get() = _barcodes.receiveAsFlow()

    /**
     * Array list containing supported QR
     * code formats
     */
    private val barcodeFormats: MutableList<Int> = mutableListOf(
        Barcode.FORMAT_QR_CODE
    )

    /**
     * Internal channel containing result of analyzing
     */
    private val _barcodes = Channel<BarcodeScannerResult>(Channel.BUFFERED)


    /**
     * Builds  [BarcodeScannerOptions] containing supported barcode formats
     * and for analyzing
     */
    private fun buildBarcodeScannerOptions(): BarcodeScannerOptions =
        BarcodeScannerOptions.Builder()
            .setBarcodeFormats(
                Barcode.FORMAT_QR_CODE,
                *barcodeFormats.toIntArray()
            ).build()

    /**
     * Sets supported [Barcode] formats
     */
    fun setBarcodeFormats(barcodeFormats: List<Int>) {
        // Replaces rather than extends the list; FORMAT_QR_CODE stays enabled even if an empty
        // list is passed.
        this.barcodeFormats.run {
            clear()
            addAll(barcodeFormats)
        }
    }

    /**
     * Method overridden from [ImageAnalysis.Analyzer].
     * It analyses image from camera and extracts [Barcode] information. After extraction of
     * data is done, it send result to flow using [_barcodes] channel.
     */
    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(image: ImageProxy) {
        // Frames without a backing media image are skipped without closing the proxy.
        val mediaImage = image.image ?: return
        val inputImage = InputImage.fromMediaImage(mediaImage, image.imageInfo.rotationDegrees)
        // A new scanner client is created for each frame.
        BarcodeScanning.getClient(buildBarcodeScannerOptions()).run {
            process(inputImage)
                .addOnSuccessListener { barcodes ->
                    if (barcodes.isEmpty()) {
                        _barcodes.trySend(BarcodeScannerResult.Empty)
                    } else {
                        _barcodes.trySend(BarcodeScannerResult.Success(barcodes))
                    }
                }.addOnFailureListener {
                    Logger.log(TAG, "QR analyzer error -> $it")
                    _barcodes.trySend(BarcodeScannerResult.Failure(it.message))
                }.addOnCompleteListener {
                    mediaImage.close()
                    image.close()
                    close()
                }
        }
    }

    private val TAG = this::class.java.simpleName
}
