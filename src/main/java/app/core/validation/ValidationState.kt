package app.core.validation

/**
 * The state of a validation result.
 */
sealed class ValidationState {
    /**
     * Only Valid counts as valid. Initial and Blank both report isInvalid, even though the Initial
     * doc says it means no check has run yet.
     */
    val isValid: Boolean
        get() = this is Valid

    val isInvalid: Boolean
        get() = !isValid

    /**
     * Invoke the [action] function if a validation error occurred.
     */
    fun onError(action: (message: Int?) -> Unit): ValidationState {
        // Returns this unchanged, so calls can be chained; a message may still be null.
        if (this is Error) action(message)
        return this
    }

    /**
     * With this validation state, no validation has been performed yet. Must not be understood as
     * 'valid'!
     */
    object Initial : ValidationState()

    /**
     * Valid validation state. The data is valid.
     */
    object Valid : ValidationState()

    /**
     * Blank validation state. The data is blank and must not be validated.
     */
    object Blank : ValidationState()

    /**
     * Invalid validation state. The data is invalid.
     * @param message The message string resource id.
     * @param args The arguments to be formatted into the message.
     */
    data class Error(val message: Int? = null, val args: List<Any> = emptyList()) : ValidationState()
}
