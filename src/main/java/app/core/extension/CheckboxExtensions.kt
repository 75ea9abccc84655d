package app.core.extension

import android.widget.CheckBox

import androidx.annotation.StringRes

import app.core.R
import app.core.validation.ValidationState

/**
 * A null id changes nothing, so any current error text stays.
 */
fun CheckBox.setError(@StringRes integer: Int?) {
    integer?.let {
        val errorText = context.getString(it)
        error = errorText
    }
}

/**
 * Blank gets a fixed checkbox message; Error shows its own message id.
 */
fun CheckBox.setValidationState(state: ValidationState) = when (state) {
    is ValidationState.Blank -> setError(R.string.error_blank_checkbox)
    is ValidationState.Error -> setError(state.message)
    else -> setError(null)
}
