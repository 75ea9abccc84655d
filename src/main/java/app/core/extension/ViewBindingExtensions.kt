/*
 * Formats a string resource through the binding's root context, or returns an empty string when
 * messageId is null.
 */
package app.core.extension

import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding

fun ViewBinding.getString(
    @StringRes messageId: Int?,
    arguments: List<Any> = emptyList(),
): String = messageId?.let { root.context.getString(messageId, *arguments.toTypedArray()) } ?: ""
