package app.core.extension

import android.content.Context
import android.content.res.TypedArray
import android.util.Log
import app.core.resource.ResourceResolver

/**
 * Returns the string value of an attribute. If the resource name is not a valid resource
 * (e.g.: toolbar_title) the function returns the default string value
 * (e.g.: "Toolbar title").
 * The function returns the string translated if the resource name is valid.
 */
fun TypedArray.getString(context: Context, index: Int): String? =
    try {
        // Resource id 0 makes getResourceName throw, which falls back to the raw string below.
        context.resources.getResourceName(getResourceId(index, 0)).run {
            if (!this.isNullOrEmpty() && contains("/")) {
                // Only the entry name after "package:type/" is resolved, e.g.
                // "app:string/toolbar_title" gives "toolbar_title".
                ResourceResolver(context).getString(this.split("/")[1])
            } else {
                getString(index)
            }
        }
    } catch (exception: Exception) {
        // Any lookup failure is logged and the raw attribute value is returned.
        Log.e(this::class.java.simpleName, exception.message.toString())
        getString(index)
    }
