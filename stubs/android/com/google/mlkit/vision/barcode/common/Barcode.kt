// Stand-in for ML Kit's barcode scanning (its on-device decoder is a native library for Android
// devices only and does not load here): one decoded barcode.
package com.google.mlkit.vision.barcode.common

class Barcode(val rawValue: String?, val format: Int) {
    companion object {
        const val FORMAT_CODE_128 = 1
        const val FORMAT_DATA_MATRIX = 16
        const val FORMAT_QR_CODE = 256
        const val TYPE_WIFI = 9
    }
}
