/*
 * Receives the picked bitmap with its request kind, or a failure.
 */
package com.quatefen.solarapp.android.util

import android.graphics.Bitmap

interface ImagePickerListener {

    fun onImagePickSuccess(request: ImageRequest, bitmap: Bitmap)
    fun onImagePickFail()

}
