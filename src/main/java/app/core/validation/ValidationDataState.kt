package app.core.validation

/**
 * Helper class which groups a data object with it's validation state.
 */
data class ValidationDataState<DATA>(val data: DATA, val state: ValidationState)
