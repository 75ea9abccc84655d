// Stand-in for ML Kit's barcode scanning: ML Kit's decoder is a native library for Android devices
// only, so the scanner hands the image's luminance plane to ZXing (com.google.zxing:core) and
// reports what it decodes in ML Kit's shapes.
package com.google.mlkit.vision.barcode

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer

class BarcodeScanner internal constructor(private val options: BarcodeScannerOptions) {
    private val formats = mapOf(
        Barcode.FORMAT_CODE_128 to BarcodeFormat.CODE_128,
        Barcode.FORMAT_DATA_MATRIX to BarcodeFormat.DATA_MATRIX,
        Barcode.FORMAT_QR_CODE to BarcodeFormat.QR_CODE,
    ).filterKeys { options.formats and it != 0 }

    /** ZXing holds no native detector, so there is nothing to release. */
    fun close() {}

    fun process(image: InputImage): Task<List<Barcode>> = try {
        val plane = image.mediaImage.planes[0]
        val bytes = ByteArray(plane.buffer.remaining()).also { plane.buffer.duplicate().get(it) }
        val source = PlanarYUVLuminanceSource(
            bytes, plane.rowStride, image.mediaImage.height, 0, 0,
            image.mediaImage.width, image.mediaImage.height, false
        )
        val reader = MultiFormatReader().apply {
            setHints(mapOf(DecodeHintType.POSSIBLE_FORMATS to formats.values.toList(), DecodeHintType.TRY_HARDER to true))
        }
        val result = reader.decode(BinaryBitmap(HybridBinarizer(source)))
        val format = formats.entries.first { it.value == result.barcodeFormat }.key
        Tasks.forResult(listOf(Barcode(result.text, format)))
    } catch (e: ReaderException) {
        Tasks.forResult(emptyList())
    } catch (e: Exception) {
        Tasks.forException(e)
    }
}

object BarcodeScanning {
    @JvmStatic
    fun getClient(options: BarcodeScannerOptions) = BarcodeScanner(options)
}
