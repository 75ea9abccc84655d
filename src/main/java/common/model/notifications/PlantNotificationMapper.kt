/*
 * Converts notification transfer objects from the REST layer into PlantNotification values, one at
 * a time or as a list.
 */
package common.model.notifications

import common.restApi.notification.PlantNotificationTDO

object PlantNotificationMapper {
    /**
     * The permission flags are not copied, so mapped results keep their false defaults.
     */
    fun map(tdo: PlantNotificationTDO?): PlantNotification? {
        return tdo?.let {
            PlantNotification(
                errorClasses = it.errorClasses,
                name = it.name,
                users = it.users,
                plantId = it.plantId,
                status = it.status,
                transmissionTime = it.transmissionTime,
                id = it.id
            )
        }
    }

    fun map(tdos: List<PlantNotificationTDO>?): List<PlantNotification> {
        // A null list yields an empty list, and null results are dropped.
        return tdos?.map { map(it) }?.filterNotNull() ?: emptyList()
    }
}
