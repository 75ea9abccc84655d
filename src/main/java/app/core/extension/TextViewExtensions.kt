/*
 * Adds TextView helpers for tappable links, an error set from a string resource or
 * ValidationState, and text color taken from a color resource.
 */
package app.core.extension

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.core.R
import app.core.validation.ValidationState

fun TextView.enableLinks() {
    this.movementMethod = LinkMovementMethod.getInstance()
}

fun TextView.setError(@StringRes messageId: Int?) {
    // A null messageId leaves any current error in place.
    messageId?.let { error = context.getString(messageId) }
}

/**
 * Only the message id of an Error is used here; its args are not applied.
 */
fun TextView.setValidationState(state: ValidationState) {
    when (state) {
        is ValidationState.Error -> setError(state.message)
        is ValidationState.Blank -> setError(R.string.error_blank)
        else -> error = null
    }
}

fun TextView.updateTextColor(@ColorRes colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}
