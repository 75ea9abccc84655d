package com.quatefen.solarapp.android.features.settings

import app.core.R
import app.core.validation.ValidationState

/**
 * Validator for settings-related fields.
 */
object SettingsValidator {

    /**
     * Inclusive bounds; they are also passed as the error message arguments.
     */
    private const val MAX_RESULTS_MIN = 1
    private const val MAX_RESULTS_MAX = 99

    /**
     * Validates the max results value.
     * Must be an integer between 1 and 99 inclusive.
     *
     * @param value The max results value to validate
     * @return ValidationState indicating the validation result
     */
    fun validateMaxResults(value: Int?): ValidationState {
        // Null means the field is empty and reports Blank rather than an error; 0, 100 or negative
        // numbers report the range error with 1 and 99 as message arguments.
        return when (value) {
            null -> ValidationState.Blank
            in MAX_RESULTS_MIN..MAX_RESULTS_MAX -> ValidationState.Valid
            else -> ValidationState.Error(
                message = R.string.error_max_results_not_in_range,
                args = listOf(MAX_RESULTS_MIN, MAX_RESULTS_MAX)
            )
        }
    }
}
