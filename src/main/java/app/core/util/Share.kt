package app.core.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import java.io.File

/**
 * Captures views as images and opens the system share sheet.
 */
object Share {

    /** Draws the views one below the other into one bitmap, as wide as the widest. */
    fun getBitmapFromView(vararg views: View): Bitmap {
        val bitmap = Bitmap.createBitmap(
            views.maxOf { it.width }.coerceAtLeast(1),
            views.sumOf { it.height }.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        views.forEach { view ->
            view.draw(canvas)
            canvas.translate(0f, view.height.toFloat())
        }
        return bitmap
    }

    /** Saves the bitmap as "<title>.png" in the cache folder and returns its content Uri. */
    fun getUri(context: Context, bitmap: Bitmap, title: String): Uri? {
        val file = File(context.cacheDir, "$title.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return FileProvider.getUriForFile(context, context.packageName + ".provider", file)
    }

    fun openImageShareChooser(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, null))
    }

    fun openTextShareChooser(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(intent, null))
    }
}
