/*
 * Maps plant event transfer objects to domain events, defaulting missing fields to zero or empty,
 * and maps pages of them into a paged model.
 */
package common.model.event

import common.model.Event
import common.model.paging.PagedModel
import common.restApi.PageDTO
import common.restApi.event.PlantEventDTO

object PlantEventMapper {
    fun map(dto: PlantEventDTO?): Event? {
        return dto?.run {
            Event(
                deviceId = deviceId ?: 0L,
                plantId = plantId ?: 0L,
                serialNumber = serialNumber.orEmpty(),
                errorCode = errorCode ?: 0L,
                errorClass = errorClass,
                timestamp = timestamp.orEmpty()
            )
        }
    }

    fun map(dto: PageDTO<PlantEventDTO>?): PagedModel<Event> {
        return PagedModel(
            data = dto?.content?.mapNotNull { map(it) } ?: emptyList(),
            hasNextPage = dto?.last == false,
            nextPageCursor = if (dto?.last == false) dto.number + 1 else null
        )
    }
}
