// Stand-in for ML Kit's barcode scanning: the formats a scanner looks for.
package com.google.mlkit.vision.barcode

class BarcodeScannerOptions private constructor(val formats: Int) {
    class Builder {
        private var formats = 0

        fun setBarcodeFormats(format: Int, vararg moreFormats: Int) = apply {
            formats = moreFormats.fold(format) { all, it -> all or it }
        }

        fun build() = BarcodeScannerOptions(formats)
    }
}
