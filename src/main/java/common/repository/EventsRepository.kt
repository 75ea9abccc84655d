/*
 * Fetches plant events through EventClient and maps each response page into a PagedModel of Event.
 * The suspend methods do the work, and each Async variant launches its suspend counterpart and
 * hands the result to a callback for callers without coroutines.
 */
package common.repository

import common.model.Event
import common.model.event.PlantEventMapper
import common.model.paging.PagedModel
import common.restApi.event.client.EventClient
import crossplatform.coroutines.applicationDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EventsRepository(private val eventClient: EventClient) {

    suspend fun getLatestPlantEvent(plantId: Long): Event? {
        val eventsPage = getPlantEvents(plantId, 0)
        // Takes the first entry of page 0, so the result is null when that page has no events.
        return eventsPage.data.firstOrNull()
    }

    fun getLatestPlantEventAsync(plantId: Long, callback: (Event?) -> Unit) {
        // Runs in GlobalScope, so the request is not cancelled with any caller lifecycle; the
        // callback fires on applicationDispatcher.
        GlobalScope.launch(applicationDispatcher) {
            val event = getLatestPlantEvent(plantId)
            callback(event)
        }
    }

    suspend fun getPlantEvents(plantId: Long, pageNumber: Int): PagedModel<Event> {
        // dataOrNull can pass null to the mapper when the response carries no data; the mapper
        // decides which page that becomes.
        val plantEventsPage = eventClient.getByPlant(plantId, pageNumber).dataOrNull
        return PlantEventMapper.map(plantEventsPage)
    }

    fun getPlantEventsAsync(plantId: Long, pageNumber: Int, callback: (PagedModel<Event>) -> Unit) {
        // This uses the same detached launch as getLatestPlantEventAsync, so the callback gets the
        // mapped page on applicationDispatcher.
        GlobalScope.launch(applicationDispatcher) {
            val eventPage = getPlantEvents(plantId, pageNumber)
            callback(eventPage)
        }
    }

}
