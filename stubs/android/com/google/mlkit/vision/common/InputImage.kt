// Stand-in for ML Kit's vision input (the real one belongs to ML Kit's native decoders): a camera
// frame as the barcode scanner stand-in reads it.
package com.google.mlkit.vision.common

import android.media.Image

class InputImage private constructor(val mediaImage: Image, val rotationDegrees: Int) {
    companion object {
        @JvmStatic
        fun fromMediaImage(image: Image, rotationDegrees: Int) = InputImage(image, rotationDegrees)
    }
}
