/*
 * Holds one saved email and password pair and converts lists of them to and from JSON with Gson,
 * logging failures and falling back to an empty list or string.
 */
package com.quatefen.solarapp.android.features.authentication

import app.core.extension.error

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.Serializable

data class Credentials(
    val emailAddress: String,
    val password: String
): Serializable {
    companion object {
        fun fromJson(json: String): List<Credentials> {
            return try {
                // The anonymous TypeToken keeps the generic element type so Gson builds
                // Credentials objects; a JSON null gives null, which becomes an empty list.
                Gson().fromJson<ArrayList<Credentials>>(json, object : TypeToken<ArrayList<Credentials>>() {}.type) ?: emptyList()
            } catch (e: Exception) {
                this.error(e)
                emptyList()
            }
        }

        /**
         * When serialization fails, an empty string is returned, and the getter in
         * CredentialsStore reads that back as an empty list.
         */
        fun toJsonString(list: List<Credentials>): String {
            return try {
                Gson().toJson(list)
            } catch (e: Exception) {
                this.error(e)
                ""
            }
        }
    }
}
