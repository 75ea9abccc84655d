/*
 * Wraps a NotificationClient so callers get mapped PlantNotification values instead of raw client
 * results. Each suspend method makes one client call, reads its dataOrNull, and either maps it or
 * turns its absence into a failure or a default. Each Async twin launches that method in
 * GlobalScope on applicationDispatcher and passes the result to a callback.
 */
package common.repository

import common.api.response.ApiResponse
import common.model.notifications.PlantNotification
import common.model.notifications.PlantNotificationMapper
import common.model.notifications.request.CreateNotificationInput
import common.model.notifications.request.UpdateNotificationInput
import common.restApi.notification.client.NotificationClient
import crossplatform.coroutines.applicationDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NotificationsRepository(
    private val notificationClient: NotificationClient
) {

    /**
     * A non-null payload becomes a success holding the mapped notification, and a null payload
     * becomes a failure.
     */
    suspend fun createNotification(input: CreateNotificationInput): ApiResponse<PlantNotification> =
        notificationClient.create(input).dataOrNull.let {
            if (it != null) ApiResponse.success(PlantNotificationMapper.map(it)!!)
            else ApiResponse.failure()
        }

    fun createNotificationAsync(request: CreateNotificationInput, callback: (ApiResponse<PlantNotification>) -> Unit) {
        // The coroutine is not tied to any caller scope, and the callback runs inside it on
        // applicationDispatcher.
        GlobalScope.launch(applicationDispatcher) {
            callback(createNotification(request))
        }
    }

    suspend fun deleteNotification(plantId: Long, id: String): ApiResponse<Boolean> =
        if (notificationClient.delete(plantId, id).dataOrNull == true)
            ApiResponse.success(true)
        else
            ApiResponse.failure()

    fun deleteNotificationAsync(plantId: Long, id: String, callback: (ApiResponse<Boolean>) -> Unit) {
        GlobalScope.launch(applicationDispatcher) {
            callback(deleteNotification(plantId, id))
        }
    }

    /**
     * Absent data yields an empty PlantNotification() rather than an error.
     */
    suspend fun getNotification(plantId: Long, id: String): PlantNotification =
        PlantNotificationMapper.map(notificationClient.getById(plantId, id).dataOrNull) ?: PlantNotification()

    suspend fun getNotifications(plantId: Long): List<PlantNotification> =
        PlantNotificationMapper.map(
            notificationClient.getByPlant(plantId).dataOrNull?.content
        )

    fun getNotificationsAsync(plantId: Long, callback: (List<PlantNotification>) -> Unit) {
        GlobalScope.launch(applicationDispatcher) {
            callback(getNotifications(plantId))
        }
    }

    /**
     * Follows the same success and failure split as createNotification, applied to the update
     * result.
     */
    suspend fun updateNotification(input: UpdateNotificationInput): ApiResponse<PlantNotification> =
        notificationClient.update(input).dataOrNull.let {
            if (it != null) ApiResponse.success(PlantNotificationMapper.map(it)!!)
            else ApiResponse.failure()
        }

    fun updateNotificationAsync(request: UpdateNotificationInput, callback: (ApiResponse<PlantNotification>) -> Unit) {
        GlobalScope.launch(applicationDispatcher) {
            callback(updateNotification(request))
        }
    }

}
