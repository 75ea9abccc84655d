package com.quatefen.solarapp.android.network.model

import android.content.Context
import android.text.format.DateFormat
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale

data class StaticPage(
    @SerializedName("id") val id: Int,
    @SerializedName("headline") val headline: String,
    @SerializedName("abstract") val summary: String,
    @SerializedName("featured_image") val featuredImage: String,
    @SerializedName("content") val content: String,
    @SerializedName("action_button_enabled") val actionButtonEnabled: Boolean,
    @SerializedName("action_button_label") val actionButtonLabel: String,
    @SerializedName("action_button_url") val actionButtonUrl: String,
    @SerializedName("updated_at") val updatedAt: StaticPageUpdatedAt,
    @SerializedName("show_always") val showAlways: Boolean,
): Serializable {

    /**
     * Returns the update date in the device's medium date style, or "" if updatedAt.date cannot be
     * read.
     */
    fun localDate(context: Context): String {
        return try {
            // The text must begin with this pattern; any fractional seconds after it are ignored. It is parsed in the
            // device's default time zone, not the one in updatedAt.timeZone.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(updatedAt.date)
            DateFormat.getMediumDateFormat(context).format(inputFormat ?: return "")
        } catch (e: Exception) {
            // Parse failures are logged but never thrown, so callers always get a string.
            e.printStackTrace()
            ""
        }

    }
}
