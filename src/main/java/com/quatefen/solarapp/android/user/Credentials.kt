/*
 * Pairs an email address with a password and converts lists of these to and from JSON, reporting
 * any failure through error and returning an empty result instead of throwing.
 */
package com.quatefen.solarapp.android.user

import app.core.extension.error

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.Serializable

data class Credentials(val emailAddress: String, val password: String) :
    Serializable {

    companion object {

        fun fromJson(json: String): List<Credentials> {
            return try {
                // The TypeToken keeps the element type so Gson builds Credentials objects.
                val type = object : TypeToken<ArrayList<Credentials>>(){}.type
                Gson().fromJson<List<Credentials>>(json, type) ?: listOf()
            } catch (e: Exception) {
                error(e)
                listOf()
            }
        }

        fun toJsonString(list: List<Credentials>): String {
            return try {
                Gson().toJson(list)
            } catch (e: Exception) {
                error(e)
                ""
            }
        }
    }
}
