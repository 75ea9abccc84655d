package app.core.util

import android.content.Context
import android.widget.ImageView
import app.core.R
import app.core.extension.PreferencesExtensions
import app.core.extension.get
import app.core.helper.GlideApp
import app.core.helper.GlideRequests
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import java.io.File

/**
 * An object that holds custom image loaders for Glide.
 */
object PlantImageLoader {
    /**
     * Loads an image from a resource ID into an [ImageView].
     */
    fun load(
        context: Context,
        imageId: Int,
        into: ImageView
    ) {
        // fallback covers a null model and error covers a failed load; both show the same
        // placeholder.
        GlideApp.with(context)
            .load(imageId)
            .fallback(R.drawable.plant_fallback)
            .error(R.drawable.plant_fallback)
            .circleCrop()
            .into(into)
    }

    /**
     * Loads an image from a URL into an [ImageView] with caching.
     *
     * @param context The [Context] used to load the image.
     * @param url The URL of the image to load.
     * @param into The [ImageView] to load the image into.
     */
    fun load(
        context: Context,
        url: String?,
        into: ImageView
    ) {
        with(PreferencesExtensions) {
            // Reads the "session" preferences for the cache-busting timestamp and the bearer
            // token.
            val preferences = context.custom("session")
            // 0 or absent means no query suffix; e.g. 1700 turns "a.png" into "a.png?1700", so
            // Glide caches a new key after each update.
            val lastPlantUpdatePref: Long? = preferences.get("last_plant_update", 0L)
            val requests: GlideRequests = GlideApp.with(context)
            // Authorized URL with the last update time as cache buster; empty URLs are passed on as they are
            val model: Any? = if (url.isNullOrEmpty()) url
            else GlideUrl(
                url + if ((lastPlantUpdatePref ?: 0L) <= 0) "" else "?${lastPlantUpdatePref}",
                LazyHeaders.Builder()
                    .addHeader("Authorization", "Bearer ${preferences.get("access_token", "")}")
                    .build()
            )
            // A null or empty model shows the fallback drawable without any network request.
            requests.load(model)
                .fallback(R.drawable.plant_fallback)
                .error(R.drawable.plant_fallback)
                .circleCrop()
                .into(into)
        }
    }

    /**
     * Clears the image cache.
     * See [ImageUtils.createTemporaryImage].
     */
    fun clear(context: Context) {
        // Delete files in the cache directory
        File(context.cacheDir, "").walk()
            .filter { !it.isDirectory && it.name.contains("tmp_image_file") }
            .toList().forEach { it.delete() }

        // Delete files in the image_manager_disk_cache directory
        File(context.cacheDir, "image_manager_disk_cache").walk()
            .filter { !it.isDirectory }
            .toList().forEach { it.delete() }
    }
}
