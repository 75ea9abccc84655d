/*
 * Groups a list of events under the plant identifier they belong to.
 */
package common.model.event

import common.model.Event

data class PlantEvents(
    val plantId: Long,
    val events: List<Event>
)
