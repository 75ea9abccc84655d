/*
 * Shows Snackbar messages on the activity's content view, built either from a plain string or from
 * string resources.
 */
package app.core.extension

import android.app.Activity
import android.view.View

import androidx.annotation.StringRes

import com.google.android.material.snackbar.Snackbar

/**
 * A formatArg of 0 means no argument; otherwise its text fills the placeholder in messageRes.
 */
fun Activity.showMessage(@StringRes messageRes: Int, @StringRes formatArg: Int = 0) {
    return showMessage(if (formatArg == 0) getString(messageRes) else getString(messageRes, getString(formatArg)))
}

fun Activity.showMessage(message: String?, length: Int = Snackbar.LENGTH_LONG) {
    // A null message or a missing content view shows nothing.
    return if(message == null) Unit else findViewById<View?>(android.R.id.content)?.let { view -> Snackbar.make(view, message, length).show() } ?: Unit
}
