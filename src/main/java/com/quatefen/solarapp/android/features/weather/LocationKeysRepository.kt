/*
 * Resolves an address to a location key by checking a dedicated SharedPreferences file first and
 * calling the weather API only on a cache miss. Only keys that are fetched successfully are
 * stored, so failures are retried on the next call.
 */
package com.quatefen.solarapp.android.features.weather

import android.content.Context
import android.content.SharedPreferences
import app.core.extension.PreferencesExtensions
import app.core.extension.error
import app.core.extension.set
import com.quatefen.solarapp.android.network.WeatherApi

class LocationKeysRepository(context: Context, private val weatherApi: WeatherApi) {

    private val LOCATION_KEYS_REPOSITORY = "location_keys_repository"

    private val preferences =
        PreferencesExtensions.custom(context, LOCATION_KEYS_REPOSITORY)

    private fun storeLocationKey(address: String, locationKey: String) {
        preferences[address] = locationKey
    }

    private fun retrieveLocationKey(address: String): String {
        // The empty default turns a missing address into "", which getLocationKey reads as not
        // cached.
        return preferences.getString(address, "")!!
    }

    suspend fun getLocationKey(address: String): String {
        var locationKey: String = retrieveLocationKey(address)
        if (locationKey.isNotEmpty()) {
            return locationKey
        }
        try {
            val locationKeysCall = weatherApi.getLocationKey(address)
            val locationKeysResponse = locationKeysCall.await()

            // On an unsuccessful response, locationKey keeps the "" it got from the cache read.
            if (locationKeysResponse.isSuccessful) {
                if (locationKeysResponse.body() != null) {
                    // An empty list makes first() throw, and the catch below turns that into "".
                    locationKey = locationKeysResponse.body()!!.first().key
                    storeLocationKey(address, locationKey)
                } else {
                    locationKey = ""
                }
            }

        } catch (e: Exception) {
            error(e)
            locationKey = ""
        }

        return locationKey
    }
}
