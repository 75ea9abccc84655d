package app.core.util

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import common.model.image.ImageFile
import common.model.image.ImageType
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A utility object for image-related operations.
 */
object ImageUtils {

    /**
     * Passed to Bitmap.compress as the quality hint; PNG output is lossless, so this value does
     * not change the bytes produced.
     */
    private const val DEFAULT_IMAGE_QUALITY = 70

    /**
     * Prefix of temporary image files; PlantImageLoader.clear matches cache files by this same
     * text, so both must change together.
     */
    private const val TEMPORARY_IMAGE_NAME = "tmp_image_file"

    /**
     * Returns the file provider authority for the specified context.
     * @param context the context to use for getting the package name
     * @return the file provider authority of the app
     */
    private fun getFileProviderPath(context: Context) = context.packageName + ".provider"

    /**
     * Creates an image file from a view and returns it.
     * @param view the view to capture as an image
     * @param imageQuality the quality of the image as a percentage (default is DEFAULT_IMAGE_QUALITY)
     * @return an ImageFile object representing the captured image
     */
    suspend fun createImageFile(view: View, imageQuality: Int = DEFAULT_IMAGE_QUALITY) = withContext(Dispatchers.Main) {
        // In-memory buffer: the whole PNG is held in memory before being wrapped in an ImageFile.
        val stream = ByteArrayOutputStream()

        view.let {
            // Drawing a view must happen on the main thread, which is why this block runs on
            // Dispatchers.Main.
            val bitmap = Share.getBitmapFromView(it)
            bitmap.compress(Bitmap.CompressFormat.PNG, imageQuality, stream)
        }

        ImageFile(stream.toByteArray(), ImageType.PNG)
    }

    /**
     * Creates an image file for the specified image type and returns its URI.
     * @param context the context to use for getting the file provider path
     * @param imageType the type of the image to create (default is PNG)
     * @return a Uri for accessing the created image
     */
    fun createTemporaryImage(context: Context?, imageType: ImageType = ImageType.PNG): Uri? {
        // A null context yields a null Uri instead of an exception.
        context ?: return null
        val image = File.createTempFile(
            TEMPORARY_IMAGE_NAME, // prefix
            ".${imageType.name.lowercase()}", // suffix
            context.cacheDir // directory
        )
        // createTempFile has already created the file, so this call returns false and changes
        // nothing.
        image.createNewFile()
        // Deletion only happens on normal JVM exit; on Android the process is usually killed, so
        // PlantImageLoader.clear removes these files.
        image.deleteOnExit()
        // The authority must match the provider declared for the app, "<packageName>.provider"; a
        // mismatch throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, getFileProviderPath(context), image)
    }
}
