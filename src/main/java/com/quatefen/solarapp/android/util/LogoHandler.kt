/*
 * Saves and loads one logo and one banner per user as JPEG files in the app-private "logos"
 * directory. Each file is named by its prefix plus session.userId, so users of one install keep
 * separate images. Saving scales the image to a fixed width before writing it. Loading shows the
 * file through Glide, or the placeholder when the file is missing.
 */
package com.quatefen.solarapp.android.util

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.widget.ImageView

import androidx.annotation.DrawableRes

import app.core.helper.GlideApp

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.quatefen.solarapp.android.R

import common.user.QuatefenSession

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class LogoHandler(
    private val context: Context,
    private val session: QuatefenSession
) {

    private val logoPrefix = "logo_"
    private val bannerPrefix = "banner_"
    private val folder = "logos"

    private val maxWidth = 960 // During saving, logo and banners will be resized to this width.

    private fun getBannerPath() = getFile(bannerPrefix + session.userId + ".jpg")

    /**
     * getDir returns the private directory and creates it on first use.
     */
    private fun getFile(name: String): File {
        val dir = ContextWrapper(context).getDir(folder, Context.MODE_PRIVATE)
        return File(dir, name)
    }

    private fun getLogoPath() = getFile(logoPrefix + session.userId + ".jpg")

    private fun load(file: File?, view: ImageView, @DrawableRes placeholder: Int) {
        val request = GlideApp.with(context)
        // A missing or null file loads the placeholder drawable instead; the same drawable also
        // serves as the error image.
        val source = if (file != null && file.exists()) {
            request.load(file)
        } else {
            request.load(placeholder)
        }
        // Both caches are skipped, so each load reads the file as it is now, even right after an
        // overwrite under the same name.
        source.diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .error(placeholder)
            .centerCrop()
            .into(view)
    }

    private fun saveImage(file: File, bitmap: Bitmap) {
        // If the file can't be opened, the stack trace is printed and nothing is written.
        val out = try { FileOutputStream(file) } catch (e: Exception) { e.printStackTrace(); return }
        try {
            val ratio = bitmap.width.toFloat() / bitmap.height.toFloat()
            // Height keeps the aspect ratio: 1920x1080 gives a ratio of about 1.778, so the height
            // is round(960 / 1.778) = 540. Narrower images are scaled up to 960.
            val selectedHeight = Math.round(maxWidth / ratio)
            // Resize to maxWidth.
            val selectedBitmap = Bitmap.createScaledBitmap(bitmap, maxWidth, selectedHeight, false)
            // JPEG at quality 95 overwrites any earlier image of the same kind for this user.
            selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                out?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    fun loadBanner(imageView: ImageView) {
        load(getBannerPath(), imageView, R.drawable.worker_banner)
    }

    fun loadLogo(imageView: ImageView) {
        load(getLogoPath(), imageView, R.drawable.worker_avatar)
    }

    fun saveBanner(image: Bitmap) {
        saveImage(getBannerPath(), image)
    }

    fun saveLogo(image: Bitmap) {
        saveImage(getLogoPath(), image)
    }

}
