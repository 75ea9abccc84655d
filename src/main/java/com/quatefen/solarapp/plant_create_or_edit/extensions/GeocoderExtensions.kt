/*
 * Reverse-geocodes a coordinate into the app's Address model on the IO dispatcher, because
 * getFromLocation blocks. It returns null when there is no match or the lookup throws, and it uses
 * empty strings for missing fields.
 */
package com.quatefen.solarapp.plant_create_or_edit.extensions

import android.location.Geocoder
import common.model.address.Address
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logger.Logger

suspend fun Geocoder.getAddressFromLocation(
    latitude: Double,
    longitude: Double
): Address? = withContext(Dispatchers.IO) {
    val address = try {
        // Asks for at most one match; a null or empty list ends the whole call with null.
        getFromLocation(latitude, longitude, 1)?.firstOrNull() ?: return@withContext null
    } catch (error: Exception) {
        Logger.e(
            this::class.java.simpleName,
            "getAddressFromLocation failed",
            error
        )
        return@withContext null
    }
    // Keeps the caller's coordinates rather than the match's.
    return@withContext Address(
        city = address.locality ?: "",
        country = address.countryName ?: "",
        latitude = latitude,
        longitude = longitude,
        postCode = address.postalCode ?: "",
        state = address.adminArea ?: "",
        street = address.thoroughfare ?: "",
        streetNumber = address.subThoroughfare ?: ""
    )
}
