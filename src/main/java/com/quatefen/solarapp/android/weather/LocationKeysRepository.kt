/*
 * Maps an address to a location key, caching it in a named preferences store so the weather API is
 * called only on a cache miss. getLocationKey reads the cache, fetches and stores the first
 * returned key when nothing is cached, and returns an empty string on any failure.
 */
package com.quatefen.solarapp.android.weather

import android.content.Context

import app.core.extension.PreferencesExtensions.custom
import app.core.extension.error
import app.core.extension.set

import com.quatefen.solarapp.android.network.WeatherApi

class LocationKeysRepository(context: Context, private val weatherApi: WeatherApi) {

    private val LOCATION_KEYS_REPOSITORY = "location_keys_repository"
    private val preferences = context.custom(LOCATION_KEYS_REPOSITORY)

    private fun storeLocationKey(address: String, locationKey: String) {
        preferences[address] = locationKey
    }

    private fun retrieveLocationKey(address: String): String {
        // The empty-string default marks a miss, which getLocationKey checks for.
        return preferences.getString(address, "")!!
    }

    suspend fun getLocationKey(address: String): String {
        val key = retrieveLocationKey(address)
        return if (key.isNotEmpty()) { // Do we have already a key?
            key
        } else { // Should be the first time: perform an api call
            try {
                val response = weatherApi.getLocationKey(address).await()
                if (response.isSuccessful && response.body() != null) {
                    // first() throws on an empty result list, and the catch below then turns that
                    // into "".
                    val locationKey = response.body()!!.first().key
                    storeLocationKey(address, locationKey)
                    locationKey
                } else ""
            } catch (e: Exception) {
                // Callers get "" for every failure and must check for it.
                this.error(e)
                ""
            }
        }
    }
}
