/*
 * A serializable on/off status for notifications, with a Boolean view and a list of every value.
 */
package common.model.notifications

import kotlinx.serialization.Serializable

@Serializable
enum class ErrorStatusType {
    ACTIVE,
    INACTIVE;

    val isActive: Boolean
        get() = when (this) {
            ACTIVE -> true
            INACTIVE -> false
        }

    companion object {
        val allCases: List<ErrorStatusType> = values().asList()
    }
}
