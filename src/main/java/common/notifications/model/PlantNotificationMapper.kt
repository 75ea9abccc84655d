/*
 * Builds PlantNotification values from the responses of the notification list query and of the
 * create and update mutations. Each entry point walks the nullable response down to its scheduler
 * object and then fills the same fields. siteId becomes the text plantId, and mapErrorClass
 * resolves error-class names to ErrorClass. Recipients go to the UserLimitedMapper function that
 * matches the operation.
 */
package common.notifications.model

import common.CreateNotificationMutation
import common.GetNotificationsQuery
import common.UpdateNotificationMutation
import common.model.user.UserLimitedMapper
import common.type.ErrorClass

object PlantNotificationMapper {

    /**
     * Null data, schedulers or nodes give an empty list. Null nodes are dropped before mapping, so
     * three nodes with one null yield two notifications.
     */
    fun map(from: GetNotificationsQuery.Data?): List<PlantNotification> =
        from?.errorMessageSchedulers?.nodes?.filterNotNull()?.map { map(it) } ?: emptyList()

    fun map(from: CreateNotificationMutation.Data?): PlantNotification? {
        // A null at any step of this chain returns null instead of a notification.
        val errorMessageScheduler = from?.createErrorMessageScheduler?.errorMessageScheduler ?: return null

        return PlantNotification(
            id = errorMessageScheduler.id,
            plantId = errorMessageScheduler.siteId.toString(),
            messageName = errorMessageScheduler.messageName,
            status = errorMessageScheduler.status,
            transmissionTime = errorMessageScheduler.transmissionTime,
            errorClasses = errorMessageScheduler.errorClassesFilterNotNull()
                ?.map { mapErrorClass(it.name) }
                ?: emptyList(),
            recipients = UserLimitedMapper.mapCreateNotificationMutation(
                users = errorMessageScheduler.recipientsFilterNotNull()
            )
        )
    }

    /**
     * Does the same mapping as creation, but reads the update payload and uses the update-specific
     * recipient mapper.
     */
    fun map(from: UpdateNotificationMutation.Data?): PlantNotification? {
        val errorMessageScheduler = from?.updateErrorMessageScheduler?.errorMessageScheduler ?: return null

        return PlantNotification(
            id = errorMessageScheduler.id,
            plantId = errorMessageScheduler.siteId.toString(),
            messageName = errorMessageScheduler.messageName,
            status = errorMessageScheduler.status,
            transmissionTime = errorMessageScheduler.transmissionTime,
            errorClasses = errorMessageScheduler.errorClassesFilterNotNull()
                ?.map { mapErrorClass(it.name) }
                ?: emptyList(),
            recipients = UserLimitedMapper.mapUpdateNotificationMutation(
                users = errorMessageScheduler.recipientsFilterNotNull()
            )
        )
    }

    /**
     * Maps a single non-null list node, and a null error-class list becomes an empty list rather
     * than failing.
     */
    private fun map(from: GetNotificationsQuery.Node): PlantNotification {
        return PlantNotification(
            id = from.id,
            plantId = from.siteId.toString(),
            messageName = from.messageName,
            status = from.status,
            transmissionTime = from.transmissionTime,
            errorClasses = from.errorClassesFilterNotNull()
                ?.map { mapErrorClass(it.name) }
                ?: emptyList(),
            recipients = UserLimitedMapper.mapGetNotificationsQuery(
                users = from.recipientsFilterNotNull()
            )
        )
    }

    // Case-insensitive lookup by enum name; unknown or missing names map to UNKNOWN__
    private fun mapErrorClass(name: String?) =
        name?.let { ErrorClass.values().firstOrNull { item -> item.name.equals(name, true) } }
            ?: ErrorClass.UNKNOWN__
}
