/*
 * Collapses many states into one. The result is valid only if every element is Valid, so Initial
 * or Blank also make it invalid; an empty collection counts as valid.
 */
@file:JvmName("ValidationExtensionsKt")

package app.core.validation

val Collection<ValidationState>.isValid: Boolean
    get() = none { it.isInvalid }

val Collection<ValidationState>.isInvalid: Boolean
    get() = !isValid

/**
 * Return a summarized single validation state.
 */
fun Collection<ValidationState>.toSingleState(): ValidationState {
    if (isValid) return ValidationState.Valid
    // The summary Error carries no message and no args.
    return ValidationState.Error()
}
