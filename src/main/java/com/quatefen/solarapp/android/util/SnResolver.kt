/*
 * Loads serial-number rules from the sn_data.json asset once, when the object is constructed, and
 * parses them with Gson. getSerialNumber finds the rule whose powerId matches the inverter and
 * returns that many trailing characters of its deviceId. If loading fails, data stays null and
 * every lookup returns null.
 */
package com.quatefen.solarapp.android.util

import android.content.Context
import android.util.Log

import app.core.extension.error

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import common.model.Inverter

import java.io.InputStream
import java.nio.charset.Charset

class SnResolver(context: Context) {

    private val TAG = SnResolver::class.java.simpleName
    private var data: List<SnResolverData>? = null

    init {
        try {
            val inputStream: InputStream = context.assets.open("sn_data.json")
            // The whole asset is read into one buffer sized by available() and decoded as UTF-8.
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            val json = String(buffer, Charset.forName("UTF-8"))
            val type = object : TypeToken<List<SnResolverData?>?>() {}.type
            data = Gson().fromJson(json, type)
        } catch (e: Exception) {
            error(e)
        }
    }

    fun getSerialNumber(inverter: Inverter): String? {
        try {
            // Get special data for resolve the serial number.
            val matchData: SnResolverData? = data?.find {
                // powerId is stored as a string in the JSON, so the inverter's value is converted
                // to a string before comparing.
                it.powerId == inverter.powerId.toString()
            }
            if (matchData == null) {
                Log.e(TAG, "Power ID (${inverter.powerId}) not defined in list.")
                return null
            }
            // Resolve the serial number.
            val size = matchData.snLength.toInt()
            if (inverter.deviceId.length < size) {
                Log.e(TAG, "Device ID is too short (${inverter.deviceId})")
                return null
            }
            return inverter.deviceId.takeLast(size)
        } catch (e: Exception) {
            // Any failure is passed to error and the method returns null.
            error(e)
        }
        return null
    }

}
