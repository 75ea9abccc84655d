/*
 * Wraps a LokaliseResources built from the given context and forwards each string lookup to it, by
 * resource id or by key.
 */
package app.core.resource

import android.content.Context
import com.lokalise.sdk.LokaliseResources

class ResourceResolver(context: Context) {

    private val lokaliseResources = LokaliseResources(context)

    fun getString(id: Int): String {
        return lokaliseResources.getString(id)
    }

    fun getString(key: String): String {
        return lokaliseResources.getString(key)
    }

}
