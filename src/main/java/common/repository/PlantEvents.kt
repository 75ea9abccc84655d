/*
 * Groups the events recorded for one plant.
 */
package common.repository

import common.model.Event

data class PlantEvents(
    val plantId: Long,
    val events: List<Event>,
)
