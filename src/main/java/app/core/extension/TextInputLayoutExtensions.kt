/*
 * Reads and writes a TextInputLayout's text through its inner EditText, and shows or clears its
 * error from a ValidationState.
 */
package app.core.extension

import androidx.annotation.StringRes
import app.core.R
import app.core.onTextChange
import app.core.validation.ValidationState
import com.google.android.material.textfield.TextInputLayout

fun TextInputLayout.setText(value: String) {
    // Compares against the trimmed text, so writing "a" over " a " is skipped; an unchanged value
    // never reaches setText, so text watchers do not fire again.
    if (getText() == value) return
    editText?.setText(value)
}

fun TextInputLayout.getText(): String = editText?.text?.toString()?.trim() ?: ""

fun TextInputLayout.onTextChange(action: (String) -> Unit) {
    editText?.onTextChange(action)
}

fun TextInputLayout.setError(@StringRes messageId: Int?, args: List<Any> = emptyList()) {
    isErrorEnabled = true
    // A null messageId turns the error slot on but keeps whatever message was already set.
    messageId?.let { error = context.getString(messageId, *args.toTypedArray()) }
}

fun TextInputLayout.clearError() {
    error = null
    isErrorEnabled = false
}

fun TextInputLayout.setValidationState(validationState: ValidationState?) {
    // Blank shows the generic blank message; null or any other state clears the error and disables
    // the slot.
    when (validationState) {
        is ValidationState.Error -> setError(validationState.message, validationState.args)
        is ValidationState.Blank -> setError(R.string.error_blank)
        else -> clearError()
    }
}
