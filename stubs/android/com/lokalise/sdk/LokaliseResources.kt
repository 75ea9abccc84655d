// Stand-in for the Lokalise Android SDK's LokaliseResources (com.lokalise.android:sdk is not
// served): without over-the-air translations every string comes from the app's own resources.
package com.lokalise.sdk

import android.content.Context
import android.content.res.Resources

class LokaliseResources(private val context: Context) {

    fun getString(id: Int): String = context.resources.getString(id)

    /** Looks the key up as a string resource of the app; an unknown key throws NotFoundException. */
    fun getString(key: String): String {
        val id = context.resources.getIdentifier(key, "string", context.packageName)
        if (id == 0) throw Resources.NotFoundException(key)
        return context.resources.getString(id)
    }
}
