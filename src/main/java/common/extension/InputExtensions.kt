package common.extension

import com.apollographql.apollo3.api.Input
import com.apollographql.apollo3.api.Optional

/**
 * Returns an [Optional] wrapping the trimmed value if it is not null or blank, otherwise an
 * [Optional] of null.
 */
fun Input.Companion.optionalStringNotBlank(value: String?): Optional<String> {
    // Trimming comes first, so whitespace-only input becomes null rather than an empty string.
    val sequence = value?.trim().takeIf { !it.isNullOrBlank() }
    return Optional.presentIfNotNull(sequence)
}
