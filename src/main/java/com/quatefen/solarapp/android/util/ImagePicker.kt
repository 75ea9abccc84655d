/*
 * Lets a fragment get an image from the camera or the gallery, optionally cropped, and hands the
 * resulting bitmap back through ImagePickerListener. getImage starts a chooser under the request's
 * pickRequest code. The fragment must forward its activity results to onResult, which resolves the
 * picked URI and passes it to cropImage. cropImage either decodes the image at once or launches a
 * crop under cropRequest, and that result returns to onResult as well. One temp file path is the
 * state shared by the camera output, the crop output and onDestroy, which deletes it.
 */
package com.quatefen.solarapp.android.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import app.core.R

import java.io.File

class ImagePicker(
    private val context: Context,
    private val applicationId: String
) {

    /**
     * Tag for the log written in onDestroy.
     */
    val TAG: String = ImagePicker::class.java.simpleName

    /**
     * One fixed file serves both request kinds, so a second pick started before the first finishes
     * writes to the same file.
     */
    private val tempPicturePath = Environment.getExternalStorageDirectory().toString() + "/tmp_picture.jpg"

    /**
     * Only called from onResult, which has already checked that the fragment implements
     * ImagePickerListener, so this cast holds.
     */
    private fun cropImage(fragment: Fragment, uri: Uri, request: ImageRequest) {
        val listener = fragment as ImagePickerListener
        val intent = Intent("com.android.camera.action.CROP")
        intent.setDataAndType(uri, "image/*")
        // When no activity handles the crop action, the picked image is decoded uncropped and
        // delivered at once.
        val list: List<ResolveInfo> = context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL)
        if (list.isEmpty()) {
            val thePic = try {
                context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            }
            if (thePic != null) listener.onImagePickSuccess(request, thePic) else listener.onImagePickFail()
        } else {
            intent.putExtra("crop", "true")
            // Only LogoRequest sets square, which locks the crop to 1:1; BannerRequest leaves the
            // aspect free.
            if (request.square) {
                intent.putExtra("aspectX", 1)
                intent.putExtra("aspectY", 1)
            }
            intent.putExtra("scale", true)
            intent.putExtra("scaleUpIfNeeded", true)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

            // The crop app writes into this temp file, and onResult later decodes it for either
            // crop code; if the file can't be created, the listener gets a failure and no crop
            // starts.
            val file = File(tempPicturePath)
            try {
                file.createNewFile()
            } catch (e: Exception) {
                listener.onImagePickFail()
                return
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file))
            fragment.startActivityForResult(intent, request.cropRequest)
        }
    }

    /**
     * Throws unless the fragment implements ImagePickerListener, because every outcome is reported
     * through that interface.
     */
    fun getImage(fragment: Fragment, imageRequest: ImageRequest) {
        if (fragment !is ImagePickerListener) {
            throw Exception("Fragment must implement ImagePickerListener")
        }
        val pickImageChooserIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // With no camera app the method returns without starting anything and without calling the
        // listener.
        if (pickImageChooserIntent.resolveActivity(fragment.context!!.packageManager) == null) {
            return
        }
        val temp: File? = try { File(tempPicturePath) } catch (e: Exception) { e.printStackTrace(); null }

        if (temp != null) {
            // The camera writes its photo to the temp file through a FileProvider URI whose
            // authority is "$applicationId.provider"; onResult reads it back when the result
            // carries no data URI.
            pickImageChooserIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(fragment.context!!, "$applicationId.provider", temp))
            pickImageChooserIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        val galleryIntent = Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        galleryIntent.type = "image/*"
        var chooserIntent = Intent.createChooser(pickImageChooserIntent, context.getString(R.string.select_image_from))
        // The chooser offers the camera intent plus the gallery pick as an extra initial choice.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(galleryIntent))

        fragment.startActivityForResult(chooserIntent, imageRequest.pickRequest)
    }

    fun onDestroy() {
        try {
            val temp = File(tempPicturePath)
            temp.delete()
        } catch (e: Exception) {
            Log.e(TAG, "Error when destroying fragment.")
        }
    }

    /**
     * Any result other than RESULT_OK, or any request code not owned by ImageRequest, ends here
     * with no listener call.
     */
    fun onResult(fragment: Fragment, requestCode: Int, resultCode: Int, data: Intent?) {
        if (fragment !is ImagePickerListener) {
            throw Exception("Fragment must implement ImagePickerListener")
        }
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        val listener = fragment as? ImagePickerListener ?: return
        val logoRequest = ImageRequest.LogoRequest
        if (requestCode == logoRequest.pickRequest || requestCode == ImageRequest.BannerRequest.pickRequest) {
            // A gallery pick returns its URI in data; when data has none, as after a camera
            // capture that wrote to EXTRA_OUTPUT, the temp file is used instead.
            val uri: Uri? = if (data != null && data.data != null) {
                data.data
            } else {
                val file = File(tempPicturePath)
                FileProvider.getUriForFile(fragment.context!!, "$applicationId.provider", file)
            }

            if (uri != null) {
                // Finds a match because requestCode equals one of the two pick codes tested above.
                val mode = ImageRequest.getByPick(requestCode)!!
                cropImage(fragment, uri, mode)
            } else {
                listener.onImagePickFail()
            }
        } else if (requestCode == logoRequest.cropRequest || requestCode == ImageRequest.BannerRequest.cropRequest) {
            if (data != null) {
                // Reads the file the crop app wrote through EXTRA_OUTPUT; getByCrop matches
                // because the code is one of the two crop codes tested above.
                val thePic = BitmapFactory.decodeFile(tempPicturePath)
                val request = ImageRequest.getByCrop(requestCode)!!
                listener.onImagePickSuccess(request, thePic)
            } else {
                listener.onImagePickFail()
            }
        }
    }

}
