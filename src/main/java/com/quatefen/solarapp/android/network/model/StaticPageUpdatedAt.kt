/*
 * Models the updated_at JSON object; StaticPage.localDate reads only date and ignores both
 * time-zone fields.
 */
package com.quatefen.solarapp.android.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StaticPageUpdatedAt(
    @SerializedName("date") val date: String,
    @SerializedName("timeZoneType") val timeZoneType: Int,
    @SerializedName("timeZone") val timeZone: String,
): Serializable
