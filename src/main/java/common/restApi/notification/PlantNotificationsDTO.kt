/*
 * Wraps a list of plant notifications under content, which defaults to an empty list.
 */
package common.restApi.notification

import kotlinx.serialization.Serializable

@Serializable
data class PlantNotificationsDTO(val content: List<PlantNotificationTDO>? = emptyList())
