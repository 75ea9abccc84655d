/*
 * Maps a ValidationState to a CheckBox's error text.
 */
package app.core.extension

import android.widget.CheckBox

import androidx.annotation.StringRes

import app.core.R
import app.core.validation.ValidationState

/**
 * A null id clears the current error text.
 */
fun CheckBox.setError(@StringRes integer: Int?) {
    error = integer?.let { context.getString(it) }
}

/**
 * Blank uses a fixed checkbox message, Error uses its own message id, and any other state clears
 * the error.
 */
fun CheckBox.setValidationState(state: ValidationState) = when (state) {
    is ValidationState.Blank -> setError(R.string.error_blank_checkbox)
    is ValidationState.Error -> setError(state.message)
    else -> setError(null)
}
