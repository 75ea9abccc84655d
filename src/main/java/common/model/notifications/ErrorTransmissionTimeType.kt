/*
 * A serializable timing choice, exposed together with an allCases list of all values.
 */
package common.model.notifications

import kotlinx.serialization.Serializable

@Serializable
enum class ErrorTransmissionTimeType {
    IMMEDIATELY,
    END_OF_DAY;

    companion object {
        val allCases: List<ErrorTransmissionTimeType> = values().asList()
    }
}
