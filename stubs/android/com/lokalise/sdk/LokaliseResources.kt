// Stand-in for the Lokalise SDK (com.lokalise.android:sdk, not served by Maven): Resources that
// give the app's own string resources, by id or by resource name.
package com.lokalise.sdk

import android.content.Context
import android.content.res.Resources

@Suppress("DEPRECATION")
class LokaliseResources(private val context: Context) :
    Resources(context.assets, context.resources.displayMetrics, context.resources.configuration) {

    /** The string resource named [key]; throws [Resources.NotFoundException] when there is none. */
    fun getString(key: String): String {
        val id = getIdentifier(key, "string", context.packageName)
        if (id == 0) throw NotFoundException("String resource name $key")
        return getString(id)
    }
}
