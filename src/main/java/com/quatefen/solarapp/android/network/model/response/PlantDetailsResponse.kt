/*
 * Holds a plant's details as Gson reads them from JSON, and turns the timezone text into a Joda
 * DateTimeZone, falling back to UTC whenever that text cannot be parsed.
 */
package com.quatefen.solarapp.android.network.model.response

import app.core.extension.error
import com.google.gson.annotations.SerializedName
import java.util.regex.Pattern
import org.joda.time.DateTimeZone

data class PlantDetailsResponse(
        @SerializedName("Id")
        val id: String,
        @SerializedName("TimeZone")
        val timezone: String,
        @SerializedName("InstallationDate")
        val installationDate: Long,
        @SerializedName("InstalledPower")
        val installedPower: Double,
        @SerializedName("Name")
        val name: String,
        @SerializedName("Owner")
        val owner: String,
        @SerializedName("Description")
        val description: String,
        @SerializedName("PostalCode")
        val postalCode: String,
        @SerializedName("City")
        val city: String,
        @SerializedName("Country")
        val country: String
) {
    fun getTimeZone(): DateTimeZone {
        try {
            // Takes the first part in parentheses: "(UTC+01:00) Amsterdam" gives "UTC+01:00", and
            // stripping UTC then leaves "+01:00", an offset id that forID accepts.
            val m = Pattern.compile("\\((.*?)\\)").matcher(timezone)
            if (m.find()) {
                val timezoneId = m.group(1).replace("UTC","")
                return DateTimeZone.forID(timezoneId)
            }
        } catch (e: Exception) {
            // An id that forID rejects throws here; the failure is reported with the raw text, and
            // UTC is returned below.
            error("Error parsing timezone $timezone", e)
        }
        return DateTimeZone.UTC
    }
}
